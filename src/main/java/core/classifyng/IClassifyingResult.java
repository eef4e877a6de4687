/*
 * Classification output: how many pairs got each status, and an iterator over the labelled pairs.
 */
package core.classifyng;

import java.util.EnumMap;

import model.iterators.ClassifyedPairIterator;

public interface IClassifyingResult {
    EnumMap<EMatchStatus, Integer> statusCount();

    ClassifyedPairIterator classifyed();
}

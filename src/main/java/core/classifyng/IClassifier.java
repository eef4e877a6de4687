/*
 * Turns a comparing result's pairs into labelled pairs with counts per status.
 */
package core.classifyng;

import core.comparing.IComparingResult;

public interface IClassifier
{
    IClassifyingResult classify(IComparingResult result);
}

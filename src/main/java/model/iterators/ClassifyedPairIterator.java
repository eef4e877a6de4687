/*
 * Adapts an iterator of classified pairs for for-each; iterator() returns that same iterator each
 * time, so the pairs can be walked only once.
 */
package model.iterators;

import java.util.Iterator;

import model.pairs.ClassifyedPair;

public class ClassifyedPairIterator implements Iterable<ClassifyedPair> {
    private final Iterator<ClassifyedPair> pairs;

    public ClassifyedPairIterator(Iterator<ClassifyedPair> pairs) {
        this.pairs = pairs;
    }

    @Override
    public Iterator<ClassifyedPair> iterator() {
        return pairs;
    }
}

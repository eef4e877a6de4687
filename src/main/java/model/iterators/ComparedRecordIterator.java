/*
 * Wraps an iterator of compared pairs for for-each use; every iterator() call hands back the same
 * one, so after a full pass a second loop sees nothing.
 */
package model.iterators;

import java.util.Iterator;

import model.pairs.ComparedPair;

public class ComparedRecordIterator implements Iterable<ComparedPair> {
    private final Iterator<ComparedPair> pairs;

    public ComparedRecordIterator(Iterator<ComparedPair> pairs) {
        this.pairs = pairs;
    }

    @Override
    public Iterator<ComparedPair> iterator() {
        return pairs;
    }
}

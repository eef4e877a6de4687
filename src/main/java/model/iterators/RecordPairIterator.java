package model.iterators;

import java.util.Iterator;

import model.pairs.RecordPair;

/**
 * Zips two record streams in the same order into pairs; it ends with the shorter one.
 */
public class RecordPairIterator implements Iterator<RecordPair>, Iterable<RecordPair> {
    private final RecordIterator first;
    private final RecordIterator second;

    public RecordPairIterator(RecordIterator first, RecordIterator second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean hasNext() {
        return first.hasNext() && second.hasNext();
    }

    @Override
    public RecordPair next() {
        return new RecordPair(first.next(), second.next());
    }

    @Override
    public Iterator<RecordPair> iterator() {
        return this;
    }
}

package model.iterators;

import java.util.Iterator;

import model.components.IRecord;

/**
 * A stream of records that a for-each walks once.
 */
public abstract class RecordIterator implements Iterator<IRecord>, Iterable<IRecord> {
    @Override
    public Iterator<IRecord> iterator() {
        return this;
    }
}

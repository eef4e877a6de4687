/*
 * Immutable holder of two records in a fixed order; the subclasses add a similarity vector, and
 * then a score and a status.
 */
package model.pairs;

import model.components.IRecord;

public class RecordPair {
    private final IRecord first;
    private final IRecord second;

    public RecordPair(IRecord first, IRecord second) {
        this.first = first;
        this.second = second;
    }

    public IRecord first() {
        return first;
    }

    public IRecord second() {
        return second;
    }
}

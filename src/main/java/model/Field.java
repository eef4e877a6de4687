/*
 * Immutable compared column. List.of copies the comparator array into an unmodifiable list and
 * throws NullPointerException on a null comparator; passing no comparators gives an empty list,
 * which RecordComparator skips.
 */
package model;

import core.comparing.aggregators.IAggregator;
import core.comparing.comparators.IComparator;

import java.util.Collection;
import java.util.List;

import model.components.IField;

public class Field implements IField {
    private final String name;
    private final IAggregator aggregator;
    private final List<IComparator> comparators;

    /**
     * aggregator may be null: each comparator then gives its own similarity.
     */
    public Field(String name, IAggregator aggregator, IComparator... comparators) {
        this.name = name;
        this.aggregator = aggregator;
        this.comparators = List.of(comparators);
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public Collection<IComparator> comparators() {
        // The list is unmodifiable, so no comparator can be added after construction.
        return comparators;
    }

    @Override
    public IAggregator aggregator() {
        return aggregator;
    }
}

package model.components;

import core.comparing.aggregators.IAggregator;
import core.comparing.comparators.IComparator;

import java.util.Collection;

/**
 * A column compared between two records: each comparator gives one similarity, or the aggregator
 * reduces them to one when it is not null.
 */
public interface IField {
    String name();

    Collection<IComparator> comparators();

    IAggregator aggregator();
}

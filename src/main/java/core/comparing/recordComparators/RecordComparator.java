package core.comparing.recordComparators;

import config.IConfig;

import core.comparing.comparators.IComparator;

import java.util.ArrayList;
import java.util.List;

import model.components.IField;
import model.components.IRecord;

import utils.math.IVector;
import utils.math.Vector;

/**
 * Compares the configured fields in order. A field gives one similarity per comparator, or one
 * aggregated similarity when it has an aggregator; a field with no comparators gives none, as
 * AClassifier counts the weights.
 */
public class RecordComparator implements IRecordComparator {
    private final IConfig config;

    public RecordComparator(IConfig config) {
        this.config = config;
    }

    @Override
    public IVector compare(IRecord a, IRecord b) {
        List<Float> similarity = new ArrayList<>();
        for (IField f : config.fields()) {
            if (f.comparators() == null || f.comparators().isEmpty()) {
                continue;
            }
            List<Float> values = new ArrayList<>();
            for (IComparator c : f.comparators()) {
                values.add(c.compare(a.get(f.name()), b.get(f.name())));
            }
            if (f.aggregator() == null) {
                similarity.addAll(values);
            } else {
                similarity.add(f.aggregator().aggregate(values));
            }
        }
        return new Vector(similarity.stream().mapToDouble(Float::doubleValue).toArray());
    }
}

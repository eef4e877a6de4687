package core.comparing.recordComparators;

import model.components.IRecord;

import utils.math.IVector;

public interface IRecordComparator {
    /**
     * Similarity vector of two records, one component per similarity the fields produce.
     */
    IVector compare(IRecord a, IRecord b);
}

package core.indexing;

import model.iterators.RecordPairIterator;

public interface IIndexingResult {
    /**
     * A new iterator over the candidate pairs at each call.
     */
    RecordPairIterator indexed();

    long size();

    /**
     * Name of the table that holds the pairs.
     */
    String getResult();
}

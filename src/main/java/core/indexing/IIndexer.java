package core.indexing;

import core.preprocessing.IPreprocessingResult;

/**
 * Turns the prepared tables into candidate record pairs.
 */
public interface IIndexer {
    IIndexingResult index(IPreprocessingResult result);
}

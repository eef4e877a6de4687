/*
 * Extends a record pair with its similarity vector, taking the two records from the given pair;
 * ClassifyedPair passes the vector along.
 */
package model.pairs;

import utils.math.IVector;

/**
 * A record pair with its similarity vector.
 */
public class ComparedPair extends RecordPair {
    private final IVector similarity;

    public ComparedPair(RecordPair pair, IVector similarity) {
        super(pair.first(), pair.second());
        this.similarity = similarity;
    }

    public IVector similarity() {
        return similarity;
    }
}

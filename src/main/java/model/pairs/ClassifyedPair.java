package model.pairs;

import core.classifyng.EMatchStatus;

/**
 * A compared pair with the score the classifier computed and the status it gave.
 */
public class ClassifyedPair extends ComparedPair {
    private final double score;
    private final EMatchStatus status;

    public ClassifyedPair(ComparedPair pair, double score, EMatchStatus status) {
        super(pair, pair.similarity());
        this.score = score;
        this.status = status;
    }

    public double score() {
        return score;
    }

    public EMatchStatus status() {
        return status;
    }
}

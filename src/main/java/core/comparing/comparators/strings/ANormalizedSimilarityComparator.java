package core.comparing.comparators.strings;

import core.comparing.comparators.AComparator;

import info.debatty.java.stringsimilarity.interfaces.NormalizedStringSimilarity;

/**
 * Comparator over one of the library's normalized similarities, already on the 0 to 1 scale.
 */
public abstract class ANormalizedSimilarityComparator extends AComparator {
    private final NormalizedStringSimilarity similarity;

    protected ANormalizedSimilarityComparator(NormalizedStringSimilarity similarity) {
        this.similarity = similarity;
    }

    @Override
    public float compare(String a, String b) {
        if (a == null || b == null) return onNull();
        // Jaccard and Sorensen-Dice give NaN for two different strings shorter than 3, which have
        // no 3-grams.
        double s = similarity.similarity(a, b);
        return Double.isNaN(s) ? 0f : (float) s;
    }
}

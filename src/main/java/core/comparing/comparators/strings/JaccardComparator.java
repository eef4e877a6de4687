package core.comparing.comparators.strings;

import core.comparing.comparators.AComparator;

import info.debatty.java.stringsimilarity.Jaccard;

/**
 * Jaccard index of the strings' sets of 3-grams.
 */
public class JaccardComparator extends AComparator {
    private final Jaccard similarity = new Jaccard();

    @Override
    public float compare(String a, String b) {
        if (a == null || b == null) return onNull();
        // Two different strings shorter than 3 have no 3-grams, and the library's ratio is then NaN.
        double s = similarity.similarity(a, b);
        return Double.isNaN(s) ? 0f : (float) s;
    }
}

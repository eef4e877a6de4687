package core.comparing.comparators.strings;

import info.debatty.java.stringsimilarity.Jaccard;

/**
 * Jaccard index of the strings' sets of 3-grams.
 */
public class JaccardComparator extends ANormalizedSimilarityComparator {
    public JaccardComparator() {
        super(new Jaccard());
    }
}

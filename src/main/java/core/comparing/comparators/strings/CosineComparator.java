package core.comparing.comparators.strings;

import info.debatty.java.stringsimilarity.Cosine;

/**
 * Cosine similarity of the strings' 3-gram profiles.
 */
public class CosineComparator extends ANormalizedSimilarityComparator {
    public CosineComparator() {
        super(new Cosine());
    }
}

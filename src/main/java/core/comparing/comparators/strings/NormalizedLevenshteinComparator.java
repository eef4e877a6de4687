package core.comparing.comparators.strings;

import info.debatty.java.stringsimilarity.NormalizedLevenshtein;

/**
 * Normalized Levenshtein similarity, 1 minus the edit distance over the longer length.
 */
public class NormalizedLevenshteinComparator extends ANormalizedSimilarityComparator {
    public NormalizedLevenshteinComparator() {
        super(new NormalizedLevenshtein());
    }
}

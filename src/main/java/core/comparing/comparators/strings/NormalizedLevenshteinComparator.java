package core.comparing.comparators.strings;

import core.comparing.comparators.AComparator;

import info.debatty.java.stringsimilarity.NormalizedLevenshtein;

/**
 * Normalized Levenshtein similarity, 1 minus the edit distance over the longer length.
 */
public class NormalizedLevenshteinComparator extends AComparator {
    private final NormalizedLevenshtein similarity = new NormalizedLevenshtein();

    @Override
    public float compare(String a, String b) {
        if (a == null || b == null) return onNull();
        return (float) similarity.similarity(a, b);
    }
}

package core.comparing.comparators.strings;

import core.comparing.comparators.AComparator;

import info.debatty.java.stringsimilarity.JaroWinkler;

/**
 * Jaro-Winkler similarity, which favours strings that share a prefix.
 */
public class JaroWinklerComparator extends AComparator {
    private final JaroWinkler similarity = new JaroWinkler();

    @Override
    public float compare(String a, String b) {
        if (a == null || b == null) return onNull();
        return (float) similarity.similarity(a, b);
    }
}

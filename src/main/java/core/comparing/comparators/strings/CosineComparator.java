package core.comparing.comparators.strings;

import core.comparing.comparators.AComparator;

import info.debatty.java.stringsimilarity.Cosine;

/**
 * Cosine similarity of the strings' 3-gram profiles.
 */
public class CosineComparator extends AComparator {
    private final Cosine similarity = new Cosine();

    @Override
    public float compare(String a, String b) {
        if (a == null || b == null) return onNull();
        return (float) similarity.similarity(a, b);
    }
}

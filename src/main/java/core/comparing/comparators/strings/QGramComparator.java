package core.comparing.comparators.strings;

import core.comparing.comparators.AComparator;

import info.debatty.java.stringsimilarity.QGram;

import java.util.Map;

/**
 * 1 minus the q-gram distance over the number of q-grams of both strings: 1 for the same q-grams,
 * 0 for none in common. Two strings shorter than q have no q-grams and are compared exactly.
 */
public class QGramComparator extends AComparator {
    private final QGram qgram;

    public QGramComparator(int q) {
        this.qgram = new QGram(q);
    }

    @Override
    public float compare(String a, String b) {
        if (a == null || b == null) return onNull();
        Map<String, Integer> pa = qgram.getProfile(a);
        Map<String, Integer> pb = qgram.getProfile(b);
        int total = count(pa) + count(pb);
        if (total == 0) return a.equals(b) ? 1f : 0f;
        return (float) (1 - qgram.distance(pa, pb) / total);
    }

    private static int count(Map<String, Integer> profile) {
        return profile.values().stream().mapToInt(Integer::intValue).sum();
    }
}

package core.comparing.comparators.strings;

import core.comparing.comparators.AComparator;

/**
 * 1 when the two strings are equal, else 0.
 */
public class ExactComparator extends AComparator {
    @Override
    public float compare(String a, String b) {
        if (a == null || b == null) return onNull();
        return a.equals(b) ? 1f : 0f;
    }
}

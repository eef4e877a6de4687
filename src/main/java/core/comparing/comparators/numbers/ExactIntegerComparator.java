/*
 * Scores two strings 1 when they parse to the same int, as "07" and "7" do, else 0.
 */
package core.comparing.comparators.numbers;

import core.comparing.comparators.AComparator;

public class ExactIntegerComparator extends AComparator {
    @Override
    public float compare(String a, String b) {
        if(a == null || b == null) return super.onNull();
        // Null or empty input scores 0.
        if(a.isEmpty() || b.isEmpty()) return super.onNull();

        Integer A,B;
        try {
            A = Integer.parseInt(a);
            B = Integer.parseInt(b);
        }catch(NumberFormatException ex)
        {
            // Unparsable text is logged to stderr and scored as a null.
            System.err.println("Errore durante il parseInt <a = " + a + ", b = " + b + ">");
            return onNull();
        }

        return A.equals(B) ?  1f : 0f;
    }
}

/*
 * Names each string comparator as an enum constant that forwards compare and onNull to one shared
 * instance created with the enum, so a constant can be used wherever a comparator is expected.
 */
package core.comparing.comparators;

import core.comparing.comparators.numbers.ExactIntegerComparator;
import core.comparing.comparators.strings.CosineComparator;
import core.comparing.comparators.strings.ExactComparator;
import core.comparing.comparators.strings.JaccardComparator;
import core.comparing.comparators.strings.JaroWinklerComparator;
import core.comparing.comparators.strings.NormalizedLevenshteinComparator;
import core.comparing.comparators.strings.QGramComparator;
import core.comparing.comparators.strings.SorensenDiceComparator;

public enum EComparator implements IComparator {
    EXACT(new ExactComparator()),
    /**
     * Both q-gram constants share one comparator class, built with q of 2 and 3.
     */
    BIGRAM(new QGramComparator(2)),
    TRIGRAM(new QGramComparator(3)),
    NORMALIZED_LEVENSHTEIN(new NormalizedLevenshteinComparator()),
    JARO_WINKLER(new JaroWinklerComparator()),
    COSINE(new CosineComparator()),
    JACCARD(new JaccardComparator()),
    SIRESEN_DICE(new SorensenDiceComparator()),
    EXACT_INTEGER(new ExactIntegerComparator());

    IComparator comparator;

    EComparator(IComparator comparator)
    {
        this.comparator = comparator;
    }

    @Override
    public float compare(String a, String b) {
        return comparator.compare(a,b);
    }

    @Override
    public float onNull() {
        // Forwarding onNull keeps each wrapped comparator's own null value.
        return comparator.onNull();
    }
}

package core.comparing.comparators.strings;

import info.debatty.java.stringsimilarity.SorensenDice;

/**
 * Sorensen-Dice coefficient of the strings' sets of 3-grams.
 */
public class SorensenDiceComparator extends ANormalizedSimilarityComparator {
    public SorensenDiceComparator() {
        super(new SorensenDice());
    }
}

package core.comparing.comparators.strings;

import info.debatty.java.stringsimilarity.JaroWinkler;

/**
 * Jaro-Winkler similarity, which favours strings that share a prefix.
 */
public class JaroWinklerComparator extends ANormalizedSimilarityComparator {
    public JaroWinklerComparator() {
        super(new JaroWinkler());
    }
}

/*
 * Tests the threshold classifier. Each pair's similarity components are weighted, summed and
 * compared with lower and upper thresholds, giving a match, potential match or non-match. The
 * first test runs the whole chain of Tables.config, Soundex blocking, in-memory comparison and
 * classification. The second builds compared pairs by hand to probe the boundaries. The third
 * checks that the number of weights must equal the number of components the fields produce.
 */
package core.classifyng;

import static core.Tables.config;
import static core.Tables.tables;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import config.Config;
import config.IConfig;

import core.comparing.IComparingResult;
import core.comparing.InMemoryComparator;
import core.comparing.aggregators.EAggregator;
import core.comparing.comparators.EComparator;
import core.comparing.recordComparators.RecordComparator;
import core.indexing.blocking.RecordEncoder;
import core.indexing.blocking.TableBlockingIndexer;
import core.indexing.encoding.EEncoder;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import model.Field;
import model.Record;
import model.Weights;
import model.pairs.ClassifyedPair;
import model.pairs.ComparedPair;
import model.pairs.RecordPair;

import org.junit.jupiter.api.Test;

import utils.math.Vector;

class ThresholdClassifierTest {
    // Weights 3 and 1 sum to 4, so the thresholds 0.25 and 0.75 become 1 and 3.
    private static final Weights WEIGHTS = new Weights(3, 1);

    @Test
    void classifiesEachPairWithEitherFunction() throws Exception {
        // Blocked on Soundex. (bigram, max of Jaro-Winkler and normalized Levenshtein):
        // ROSSI (1, 1), BIANCHI-BIANKI (0.55, 0.91), VERDI-VERDY (0.75, 0.92), NERI-NORA (0, 0.67).
        IConfig config = config(List.of(new Field("NAME", null, EComparator.BIGRAM),
                new Field("NAME", EAggregator.MAX, EComparator.JARO_WINKLER, EComparator.NORMALIZED_LEVENSHTEIN)), WEIGHTS,
                new String[]{"ROSSI", "BIANCHI", "VERDI", "NERI"}, new String[]{"ROSSI", "BIANKI", "VERDY", "NORA"});
        IComparingResult compared = new InMemoryComparator(new RecordComparator(config))
                .compare(new TableBlockingIndexer(config, new RecordEncoder().add("NAME", EEncoder.SOUNDEX)).index(tables()));

        // Weighted sums against 1 and 3: ROSSI 3·1+1 = 4 is a match, BIANCHI 3·0.55+0.91 = 2.56 is
        // potential, VERDI 3·0.75+0.92 = 3.17 is a match, and NERI 0+0.67 is a non-match.
        IClassifyingResult weightedSum = new ThresholdClassifier(config, 0.25, 0.75).classify(compared);
        List<String> statuses = new ArrayList<>();
        for (ClassifyedPair p : weightedSum.classifyed()) {
            statuses.add(p.first().get("ID") + "-" + p.second().get("ID") + " " + p.status());
        }
        assertEquals(List.of("1-11 MATCH", "2-12 POTENTIAL_MATCH", "3-13 MATCH", "4-14 NON_MATCH"), statuses);
        // statusCount lists every status, including UNCLASSIFYED at zero, which is why counts
        // fills all four.
        assertEquals(counts(2, 1, 1), weightedSum.statusCount());
        // With NORM2 on the same compared pairs, one of the two matches becomes potential and the
        // other counts stay the same.
        assertEquals(counts(1, 2, 1), new ThresholdClassifier(config, 0.25, 0.75)
                .setTfunction(ThresholdClassifier.Tfun.NORM2).classify(compared).statusCount());
    }

    @Test
    void scoresEqualToAThresholdArePotentialMatches() {
        // No connection is given, because these pairs are built by hand and no table is read.
        IConfig config = new Config(null, List.of(new Field("A", null, EComparator.EXACT), new Field("B", null, EComparator.EXACT)), WEIGHTS);
        RecordPair pair = new RecordPair(new Record(0), new Record(0));
        // ComparingResult is an inner class, so it needs a comparator instance. The null record
        // comparator is never called here.
        IComparingResult compared = new InMemoryComparator(null).new ComparingResult(List.of(
                new ComparedPair(pair, new Vector(0, 1)), new ComparedPair(pair, new Vector(1, 0))));
        // (0, 1) scores 3·0+1·1 = 1 and (1, 0) scores 3, each exactly on a threshold. Both count
        // as potential matches, so each threshold value itself falls in the potential band.
        assertEquals(counts(0, 2, 0), new ThresholdClassifier(config, 0.25, 0.75).classify(compared).statusCount());
    }

    @Test
    void refusesWeightsThatDoNotFitTheFields() {
        // Two plain comparators, one aggregated field and a field with no comparator: 3 weights.
        IConfig config = new Config(null, List.of(new Field("A", null, EComparator.EXACT, EComparator.JARO_WINKLER),
                new Field("B", EAggregator.MAX, EComparator.EXACT, EComparator.JARO_WINKLER), new Field("C", null)), null);
        // Two weights are too few and four are too many for the three components.
        assertThrows(IllegalArgumentException.class, () -> new ThresholdClassifier(config, new Weights(1, 1), 0.25, 0.75));
        assertThrows(IllegalArgumentException.class, () -> new ThresholdClassifier(config, new Weights(1, 1, 1, 1), 0.25, 0.75));
        // Three weights fit, so this must return normally; a throw here fails the test.
        new ThresholdClassifier(config, new Weights(1, 1, 1), 0.25, 0.75);
    }

    /**
     * Map equality compares entries only, so this EnumMap equals whatever map type statusCount
     * returns if the counts agree.
     */
    private static Map<EMatchStatus, Integer> counts(int match, int potential, int nonMatch) {
        EnumMap<EMatchStatus, Integer> counts = new EnumMap<>(EMatchStatus.class);
        counts.put(EMatchStatus.MATCH, match);
        counts.put(EMatchStatus.NON_MATCH, nonMatch);
        counts.put(EMatchStatus.POTENTIAL_MATCH, potential);
        counts.put(EMatchStatus.UNCLASSIFYED, 0);
        return counts;
    }
}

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
import core.indexing.encoding.Prefix;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import model.Field;
import model.Record;
import model.Weights;
import model.pairs.ComparedPair;
import model.pairs.RecordPair;

import org.junit.jupiter.api.Test;

import utils.math.Vector;

class ThresholdClassifierTest {
    // Weights 3 and 1 sum to 4, so the thresholds 0.25 and 0.75 become 1 and 3.
    private static final Weights WEIGHTS = new Weights(3, 1);

    @Test
    void countsPairsPerStatusWithEitherFunction() throws Exception {
        // (bigram, Jaro-Winkler): ROSSI (1, 1), BIANCHI-BIANKI (0.55, 0.91), VERDI-VERDINI
        // (0.8, 0.95), NERI-NARDI (0, 0.7).
        IConfig config = config(List.of(new Field("NAME", null, EComparator.BIGRAM, EComparator.JARO_WINKLER)), WEIGHTS,
                new String[]{"ROSSI", "BIANCHI", "VERDI", "NERI"}, new String[]{"ROSSI", "BIANKI", "VERDINI", "NARDI"});
        IComparingResult compared = new InMemoryComparator(new RecordComparator(config))
                .compare(new TableBlockingIndexer(config, new RecordEncoder().add("NAME", new Prefix(1))).index(tables()));

        assertEquals(counts(2, 1, 1), new ThresholdClassifier(config, 0.25, 0.75).classify(compared).statusCount());
        assertEquals(counts(1, 2, 1), new ThresholdClassifier(config, 0.25, 0.75)
                .setTfunction(ThresholdClassifier.Tfun.NORM2).classify(compared).statusCount());
    }

    @Test
    void scoresEqualToAThresholdArePotentialMatches() {
        IConfig config = new Config(null, List.of(new Field("A", null, EComparator.EXACT), new Field("B", null, EComparator.EXACT)), WEIGHTS);
        RecordPair pair = new RecordPair(new Record(0), new Record(0));
        IComparingResult compared = new InMemoryComparator(null).new ComparingResult(List.of(
                new ComparedPair(pair, new Vector(0, 1)), new ComparedPair(pair, new Vector(1, 0))));
        assertEquals(counts(0, 2, 0), new ThresholdClassifier(config, 0.25, 0.75).classify(compared).statusCount());
    }

    @Test
    void refusesWeightsThatDoNotFitTheFields() {
        // Two plain comparators, one aggregated field and a field with no comparator: 3 weights.
        IConfig config = new Config(null, List.of(new Field("A", null, EComparator.EXACT, EComparator.JARO_WINKLER),
                new Field("B", EAggregator.MAX, EComparator.EXACT, EComparator.JARO_WINKLER), new Field("C", null)), null);
        assertThrows(IllegalArgumentException.class, () -> new ThresholdClassifier(config, new Weights(1, 1), 0.25, 0.75));
        assertThrows(IllegalArgumentException.class, () -> new ThresholdClassifier(config, new Weights(1, 1, 1, 1), 0.25, 0.75));
        new ThresholdClassifier(config, new Weights(1, 1, 1), 0.25, 0.75);
    }

    private static Map<EMatchStatus, Integer> counts(int match, int potential, int nonMatch) {
        EnumMap<EMatchStatus, Integer> counts = new EnumMap<>(EMatchStatus.class);
        counts.put(EMatchStatus.MATCH, match);
        counts.put(EMatchStatus.NON_MATCH, nonMatch);
        counts.put(EMatchStatus.POTENTIAL_MATCH, potential);
        counts.put(EMatchStatus.UNCLASSIFYED, 0);
        return counts;
    }
}

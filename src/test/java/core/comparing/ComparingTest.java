/*
 * Tests field-by-field comparison. One pipeline test checks every similarity component of the
 * single pair that blocking keeps. Unit tests check the string comparators on null, equal and
 * near-equal values, and the median aggregator on odd and even counts.
 */
package core.comparing;

import static core.Tables.config;
import static core.Tables.tables;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import config.IConfig;

import core.comparing.aggregators.EAggregator;
import core.comparing.comparators.EComparator;
import core.comparing.recordComparators.RecordComparator;
import core.indexing.blocking.RecordEncoder;
import core.indexing.blocking.TableBlockingIndexer;
import core.indexing.encoding.EEncoder;

import java.util.ArrayList;
import java.util.List;

import model.Field;
import model.pairs.ComparedPair;

import org.junit.jupiter.api.Test;

import utils.math.IVector;

class ComparingTest {
    /**
     * The order of this array sets the order of the first eight vector components.
     */
    private static final EComparator[] STRINGS = {EComparator.EXACT, EComparator.BIGRAM, EComparator.TRIGRAM,
        EComparator.NORMALIZED_LEVENSHTEIN, EComparator.JARO_WINKLER, EComparator.COSINE, EComparator.JACCARD,
        EComparator.SIRESEN_DICE};

    @Test
    void comparesEveryIndexedPairFieldByField() throws Exception {
        // One value per string comparator, one for the ID, then one per aggregator of Jaro-Winkler
        // (0.9611) and normalized Levenshtein (0.6667).
        List<Field> fields = new ArrayList<>(List.of(new Field("NAME", null, STRINGS),
                new Field("ID", null, EComparator.EXACT_INTEGER)));
        // Each aggregator in declaration order adds one component after the ID component.
        for (EAggregator a : EAggregator.values()) {
            fields.add(new Field("NAME", a, EComparator.JARO_WINKLER, EComparator.NORMALIZED_LEVENSHTEIN));
        }
        // MARTHA and MARHTA both encode to M630 in Soundex, while JOHN gives J500, so exactly one
        // pair, 1-11, is compared.
        IConfig config = config(fields, null, new String[]{"MARTHA", "JOHN"}, new String[]{"MARHTA"});
        IComparingResult result = new InMemoryComparator(new RecordComparator(config))
                .compare(new TableBlockingIndexer(config, new RecordEncoder().add("NAME", EEncoder.SOUNDEX)).index(tables()));

        List<ComparedPair> compared = new ArrayList<>();
        result.compared().forEach(compared::add);
        assertEquals(1, compared.size());
        // Component 8 is EXACT_INTEGER on IDs 1 and 11, hence 0. The last eight follow
        // EAggregator.values(). Two of them equal the inputs 0.9611 and 0.6667 themselves, and
        // 0.8139 is their mean.
        double[] expected = {0, 0.4, 0.25, 0.6667, 0.9611, 0.25, 0.1429, 0.25, 0,
            0.8139, 0.8271, 0.8005, 0.7873, 0.8139, 0.9611, 0.6667, 0.8139};
        IVector similarity = compared.get(0).similarity();
        // Checking the size first makes a missing or extra component fail before the per-index
        // checks.
        assertEquals(expected.length, similarity.size());
        for (int i = 0; i < expected.length; i++) {
            // The expected values are rounded to four places, hence the 1e-4 tolerance.
            assertEquals(expected[i], similarity.get(i), 1e-4, "component " + i);
        }
    }

    @Test
    void missingAndShortValues() {
        for (EComparator c : STRINGS) {
            // Each comparator declares its own null result through onNull, so this checks the two
            // agree rather than checking a fixed value.
            assertEquals(c.onNull(), c.compare(null, "ab"), c.name());
            assertEquals(1f, c.compare("ab", "ab"), c.name());
            float different = c.compare("ab", "ac");
            // Only the range is fixed for a one-letter difference, since each algorithm scores it
            // differently.
            assertTrue(different >= 0 && different <= 1, c.name() + " gave " + different);
        }
    }

    @Test
    void medianOfOddAndEvenCounts() {
        // The lists are immutable: the median sorts a copy.
        assertEquals(0.6f, EAggregator.MEDIAN.aggregate(List.of(0.6f, 0.2f, 1f)));
        // Sorted, the list is 0.2, 0.4, 0.6, 1, and the mean of the two middle values is 0.5. The
        // tolerance absorbs float rounding.
        assertEquals(0.5f, EAggregator.MEDIAN.aggregate(List.of(1f, 0.2f, 0.6f, 0.4f)), 1e-6);
    }
}

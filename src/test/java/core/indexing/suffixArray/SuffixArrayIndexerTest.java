package core.indexing.suffixArray;

import static core.Tables.config;
import static core.Tables.pairs;
import static core.Tables.tables;
import static org.junit.jupiter.api.Assertions.assertEquals;

import core.indexing.IIndexingResult;

import java.util.List;

import org.junit.jupiter.api.Test;

class SuffixArrayIndexerTest {

    @Test
    void pairsRecordsThatShareASuffixAndPurgesOversizedBlocks() throws Exception {
        // Blocks of 3 characters or more: RCO holds MARCO and ARCO; INO holds PINO and TINO on the
        // left, more than the maximum of 1, so GINO gets no pair.
        SuffixArrayIndexer indexer = new SuffixArrayIndexer(
                config(List.of(), null, new String[]{"MARCO", "PINO", "TINO"}, new String[]{"ARCO", "GINO", "LUCA"}), "NAME", 3, 1);
        IIndexingResult result = indexer.index(tables());
        assertEquals(List.of("1-11"), pairs(result));
        assertEquals(1, result.size());
        assertEquals("PAIRS_L_R", result.getResult());
    }

    @Test
    void suffixesAreAtLeastMinLength() {
        SuffixArrayIndexer indexer = new SuffixArrayIndexer(null, "NAME", 2, 10);
        assertEquals(List.of("A"), indexer.suffixsOf("A"));
        assertEquals(List.of("AB"), indexer.suffixsOf("AB"));
        assertEquals(List.of("AT"), indexer.suffixsOf("CAT"));
        assertEquals(List.of("ANANA", "NANA", "ANA", "NA"), indexer.suffixsOf("BANANA"));
    }
}

/*
 * Tests blocking. Both table indexers must pair only the left and right records whose
 * Soundex-encoded names agree. Unit checks cover the encoders, the composed record key and the
 * in-memory hash index. The two indexer tests share one helper and pass in each indexer's
 * constructor as a factory.
 */
package core.indexing.blocking;

import static core.Tables.config;
import static core.Tables.pairs;
import static core.Tables.tables;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import config.IConfig;

import core.indexing.IIndexer;
import core.indexing.IIndexingResult;
import core.indexing.blocking.indexes.MemoryHashIndex;
import core.indexing.encoding.DoubleMetaphone;
import core.indexing.encoding.EEncoder;
import core.indexing.encoding.Prefix;
import core.indexing.encoding.Soundex;

import java.sql.SQLException;
import java.util.List;
import java.util.Set;
import java.util.function.BiFunction;

import model.Record;

import org.junit.jupiter.api.Test;

class BlockingTest {
    private static final String[] LEFT = {"Rossi", "Bianchi", "Verdi"};
    /**
     * Rossi and Rosi share R200, Bianchi and Bianki share B520, and Verdi (V630) and Neri (N600)
     * match nothing.
     */
    private static final String[] RIGHT = {"Rosi", "Neri", "Bianki"};
    private static final RecordEncoder SOUNDEX = new RecordEncoder().add("NAME", EEncoder.SOUNDEX);

    @Test
    void tableBlockingPairsRecordsThatShareABlockKey() throws Exception {
        assertPairsRecordsThatShareABlockKey(TableBlockingIndexer::new);
    }

    @Test
    void appendTableBlockingPairsRecordsThatShareABlockKey() throws Exception {
        assertPairsRecordsThatShareABlockKey(AppendTableBlockingIndexer::new);
    }

    private static void assertPairsRecordsThatShareABlockKey(BiFunction<IConfig, RecordEncoder, IIndexer> indexer) throws SQLException {
        // No fields or weights are given, because blocking reads the NAME column only through the
        // encoder.
        IIndexingResult result = indexer.apply(config(List.of(), null, LEFT, RIGHT), SOUNDEX).index(tables());
        // Rosi is right ID 11 and Bianki right ID 13, so Verdi and Neri stay unpaired.
        assertEquals(List.of("1-11", "2-13"), pairs(result));
        assertEquals(2, result.size());
    }

    @Test
    void encodersAndRecordKeys() {
        assertEquals("R163", new Soundex().encode("Robert"));
        assertEquals("R163", new Soundex().encode("Rupert"));
        assertEquals(new DoubleMetaphone().encode("Smith"), new DoubleMetaphone().encode("Smyth"));
        // A null value encodes to an empty key rather than failing.
        assertEquals("", new Soundex().encode(null));
        assertEquals("", new DoubleMetaphone().encode(null));
        Record r = new Record(2).put("ID", "7").put("NAME", "Mario");
        // Prefix(2) keeps "Ma" and NONE keeps "7" unchanged. The parts are joined in add order
        // with no separator.
        assertEquals("Ma7", new RecordEncoder().add("NAME", new Prefix(2)).add("ID", EEncoder.NONE).encode(r));
    }

    @Test
    void memoryHashIndexKeepsRecordsPerKey() {
        MemoryHashIndex index = new MemoryHashIndex();
        Record a = new Record(1), b = new Record(1), c = new Record(1);
        index.put("K", a);
        index.put("K", b);
        index.put("J", c);
        // Records under one key come back in insertion order.
        assertEquals(List.of(a, b), index.get("K"));
        assertEquals(Set.of("K", "J"), index.keySet());
        // An unknown key gives null, not an empty list.
        assertNull(index.get("X"));
    }
}

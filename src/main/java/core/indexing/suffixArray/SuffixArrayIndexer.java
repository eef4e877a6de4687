/*
 * Blocks two preprocessed tables on suffixes of one field. Every suffix of each record's fieldName
 * value, as produced by suffixsOf, is written as a block key to an AppendTableIndex per table.
 * Oversized blocks are then purged from both index tables, the key pairs sharing a remaining block
 * are stored in a table named PAIRS_ plus both table names, and the index tables are dropped. The
 * order matters: commit, purge, store pairs, then build IndexingResult, which counts that table at
 * once. The result's two queries join the pairs table back to each source table to stream the
 * matching records.
 */
package core.indexing.suffixArray;

import config.IConfig;

import core.indexing.IIndexer;
import core.indexing.IIndexingResult;
import core.indexing.blocking.AppendTableBlockingIndexer;
import core.indexing.blocking.indexes.AppendTableIndex;
import core.indexing.blocking.indexes.IIndex;
import core.preprocessing.IPreprocessingResult;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import model.components.IColumn;
import model.components.IRecord;
import model.datasources.ITable;
import model.datasources.Table;
import model.iterators.JDBCRecordIterator;
import model.iterators.RecordIterator;
import model.iterators.RecordPairIterator;

import utils.query.Query;
import utils.query.QueryBuilder;

public class SuffixArrayIndexer implements IIndexer {

    private final IConfig config;
    private final int minLenght; // min suffix len
    private final String fieldName;
    /**
     * Blocks with more rows than this in one index table are deleted by indexPurge. With 100, a
     * block of 100 rows is kept and one of 101 is dropped.
     */
    private final int maxBlockSize;

    public SuffixArrayIndexer(IConfig config, String fieldName, int minLenght, int maxBlockSize) {
        this.config = config;
        this.minLenght = minLenght;
        this.fieldName = fieldName;
        this.maxBlockSize = maxBlockSize;
    }

    @Override
    public IIndexingResult index(IPreprocessingResult result) {
        Map<String, String> resultNames = result.getResult();
        List<ITable> tables = new ArrayList<>(resultNames.size());
        for (Map.Entry<String, String> entry : resultNames.entrySet()) {
            ITable t = new Table(config.connection(), result.getCommonSchema(), entry.getValue());
            tables.add(t);
        }
        // As in the blocking indexer, L and R are the first two map entries in iteration order.
        ITable L = tables.get(0);
        ITable R = tables.get(1);

        /* building left table index */
        IIndex inverseIndexL = new AppendTableIndex(config, L);
        for (IRecord r : L.getRecords()) {
            // Each suffix is a separate put, so one record gives several index rows, and two
            // records meet through every suffix they share. That repetition is why Qpair uses
            // distinct.
            for (String suffix : suffixsOf(r.get(fieldName))) {
                inverseIndexL.put(suffix, r);
            }
        }

        // Commit must come first, since close deletes the scratch source that commit appends from.
        inverseIndexL.commit();
        inverseIndexL.close();

        /* building right table index */
        IIndex inverseIndexR = new AppendTableIndex(config, R);
        for (IRecord r : R.getRecords()) {
            for (String suffix : suffixsOf(r.get(fieldName))) {
                inverseIndexR.put(suffix, r);
            }
        }

        inverseIndexR.commit();
        inverseIndexR.close();

        // Purging runs after both tables are committed and before the join. Each table is purged
        // on its own, and the join needs rows on both sides. So a block dropped on one side yields
        // no pairs even if it is small on the other.
        indexPurge("TMP_INDEX_" + L.tableName());
        indexPurge("TMP_INDEX_" + R.tableName());

        /* Creating the entry_pairs table */
        final String PAIRS_TABLE_NAME = "PAIRS_" + L.tableName() + "_" + R.tableName();

        /* crossing entry index */
        IColumn keyCol = result.getCommonSchema().key();

        final String Qpair
                = "select distinct A." + keyCol.name() + " as LPK, "
                + "B." + keyCol.name() + " as RPK "
                + "from TMP_INDEX_" + L.tableName() + " A "
                + " inner join TMP_INDEX_" + R.tableName() + " B on A.BLK = B.BLK";

        try {
            Statement stm = config.connection().createStatement();
            try {
                stm.executeUpdate("drop table " + PAIRS_TABLE_NAME);
            } catch (SQLException e) {
                // Ignora l'eccezione, la tabella potrebbe non esistere
            }
            // Storing Qpair once lets the count and both record queries read stored rows instead
            // of repeating the block join.
            stm.executeUpdate("create table " + PAIRS_TABLE_NAME + " as (" + Qpair + ")");
            // The index tables are no longer read once the pairs are stored. The result uses only
            // the pairs table and the source tables.
            stm.executeUpdate("drop table TMP_INDEX_" + L.tableName());
            stm.executeUpdate("drop table TMP_INDEX_" + R.tableName());
            stm.close();
        } catch (SQLException ex) {
            Logger.getLogger(AppendTableBlockingIndexer.class.getName()).log(Level.SEVERE, null, ex);
            throw new RuntimeException("Errore durante la creazione della tabella delle coppie. "
                    + "<pairs_table_name = " + PAIRS_TABLE_NAME
                    + ", Query = " + Qpair + ">", ex);
        }

        QueryBuilder qb = new QueryBuilder();
        // Both queries sort by LPK, RPK, so row positions in qL and qR line up whenever each key
        // matches one source row.
        Query qL = qb
                .select(L.schema().columnNames(), "LPK", "RPK")
                .from(PAIRS_TABLE_NAME + " inner join " + L.tableName() + " on LPK = " + keyCol.name())
                .orderBy("LPK", "RPK")
                .build();

        Query qR = qb
                .select(R.schema().columnNames(), "LPK", "RPK")
                .from(PAIRS_TABLE_NAME + " inner join " + R.tableName() + " on RPK = " + keyCol.name())
                .orderBy("LPK", "RPK")
                .build();

        return new IndexingResult(config, L, R, qL.get(), qR.get(), PAIRS_TABLE_NAME);
    }

    /**
     * Commits on the shared connection right after the delete, so the purge is stored before the
     * pairs table is built. A failure is rethrown unchecked, carrying the table name and the
     * query.
     */
    private void indexPurge(String indexTableName) {

        QueryBuilder qb = new QueryBuilder();
        // Selects every BLK with more than maxBlockSize rows; the delete below removes those rows.
        Query inner = qb
                .select("BLK")
                .from(indexTableName)
                .groupBy("BLK")
                .having("count(*) > " + maxBlockSize)
                .orderBy("BLK")
                .desc()
                .build();

        String q = "delete from " + indexTableName + " where BLK in ( " + inner.get() + " )";

        try {
            Statement stm = config.connection().createStatement();
            stm.executeUpdate(q);
            stm.close();
            config.connection().commit();
        } catch (SQLException ex) {
            Logger.getLogger(SuffixArrayIndexer.class.getName()).log(Level.SEVERE, null, ex);
            throw new RuntimeException("Errore durante il purge degli indici. "
                    + "<indexTableName = " + indexTableName
                    + ", Query = " + q + ">", ex);
        }

    }

    /**
     * Ritorna tutti i possibili suffissi però ignorando il carattere in prima posizione
     */
    protected List<String> suffixsOf(String s) {
        // s must not be null. Suffixes start at index 1 and are at least minLenght long. Example
        // with minLenght 2: "BANANA" gives "ANANA", "NANA", "ANA", "NA"; "AB" gives "AB" itself;
        // "CAT" gives "AT".
        List<String> tmp = new ArrayList<>();
        if (s.length() <= minLenght) {
            tmp.add(s);
            return tmp;
        }
        // With minLenght 0 the loop reaches i equal to the length and adds an empty suffix, so
        // "AB" gives "B" and "".
        for (int i = 1; i <= s.length() - minLenght; i++) {
            tmp.add(s.substring(i));
        }

        return tmp;
    }

    /**
     * Unlike the blocking result, size counts the stored pairs table and getResult returns that
     * table's name.
     */
    public class IndexingResult implements IIndexingResult {

        private final IConfig config;
        private long size;
        private final ITable L;
        private final ITable R;
        private final String qL;
        private final String qR;
        private final String PAIRS_TABLE_NAME;

        public IndexingResult(IConfig configuration, ITable L, ITable R, String qL, String qR, String PAIRS_TABLE_NAME) {
            config = configuration;
            this.L = L;
            this.R = R;
            this.qL = qL;
            this.qR = qR;
            // The pairs table must already exist here, which index ensures by creating it before
            // building this result.
            try {
                Statement stmSize = configuration.connection().createStatement();
                ResultSet rs = stmSize.executeQuery("select count(*) from " + PAIRS_TABLE_NAME);
                rs.next();
                size = rs.getLong(1);
                rs.close();
                stmSize.close();
            } catch (SQLException ex) {
                Logger.getLogger(AppendTableBlockingIndexer.class.getName()).log(Level.SEVERE, null, ex);
                throw new RuntimeException(ex);
            }
            this.PAIRS_TABLE_NAME = PAIRS_TABLE_NAME;
        }

        @Override
        public RecordPairIterator indexed() {
            try {
                // Each call opens new statements, so iteration can be restarted. The fetch size of
                // 256 asks the driver to read rows in batches of that size.
                Statement stmL = config.connection().createStatement();
                stmL.setFetchSize(256);
                Statement stmR = config.connection().createStatement();
                stmR.setFetchSize(256);

                RecordIterator riL = new JDBCRecordIterator(L.schema(), stmL.executeQuery(qL));
                RecordIterator riR = new JDBCRecordIterator(R.schema(), stmR.executeQuery(qR));
                return new RecordPairIterator(riL, riR);
            } catch (SQLException ex) {
                Logger.getLogger(AppendTableBlockingIndexer.class.getName()).log(Level.SEVERE, null, ex);
                throw new RuntimeException(ex);
            }
        }

        @Override
        public long size() {
            return size;
        }

        @Override
        public String getResult() {
            return PAIRS_TABLE_NAME;
        }
    }
}

/*
 * Finds candidate record pairs between two preprocessed tables by blocking. Each record of each
 * table is turned into one block key by recordEncoder, and that key is written with the record's
 * key to an IIndex per table. A join of the two index tables on BLK then yields the distinct key
 * pairs whose block keys are equal. Both indexes must be committed before that join runs, because
 * IndexingResult counts the pairs as soon as it is built. The result carries two ordered queries
 * that read the full left and right records for each pair.
 */
package core.indexing.blocking;

import config.IConfig;

import core.indexing.IIndexer;
import core.indexing.IIndexingResult;
import core.indexing.blocking.indexes.IIndex;
import core.indexing.blocking.indexes.TableIndex;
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

public class TableBlockingIndexer implements IIndexer {

    protected final IConfig config;
    /**
     * Gives each record exactly one block key here, since each record gets a single put, so two
     * records meet only when their encoded keys are equal.
     */
    private final RecordEncoder recordEncoder;

    public TableBlockingIndexer(IConfig config, RecordEncoder recordEncoder) {
        this.config = config;
        this.recordEncoder = recordEncoder;
    }

    @Override
    @SuppressWarnings("CallToThreadDumpStack")
    public IIndexingResult index(IPreprocessingResult result) {
        Map<String, String> resultNames = result.getResult();
        List<ITable> tables = new ArrayList<>(resultNames.size());
        for (Map.Entry<String, String> entry : resultNames.entrySet()) {
            ITable t = new Table(config.connection(), result.getCommonSchema(), entry.getValue());
            tables.add(t);
        }
        // L and R are the first two entries in the map's iteration order. Any further entries are
        // ignored, and fewer than two makes get throw IndexOutOfBoundsException.
        ITable L = tables.get(0);
        ITable R = tables.get(1);

        /* building left table index */
        IIndex inverseIndexL = newIndex(L);
        for (IRecord r : L.getRecords()) {
            inverseIndexL.put(recordEncoder.encode(r), r);
        }

        // Commit follows all puts of a table and comes before the pair query, because that query
        // reads the stored TMP_INDEX_ rows.
        inverseIndexL.commit();

        /* building right table index */
        IIndex inverseIndexR = newIndex(R);
        for (IRecord r : R.getRecords()) {
            inverseIndexR.put(recordEncoder.encode(r), r);
        }

        inverseIndexR.commit();

        /* crossing entry index */
        IColumn keyCol = result.getCommonSchema().key();
        // The aliases LPK and RPK are needed because both key columns share one name. Distinct
        // keeps a single row per pair even when the pair matches through several equal BLK rows.
        String Qpair
                = "select distinct A." + keyCol.name() + " as LPK, "
                + "B." + keyCol.name() + " as RPK "
                + "from TMP_INDEX_" + L.tableName() + " A "
                + " inner join TMP_INDEX_" + R.tableName() + " B on A.BLK = B.BLK";

        QueryBuilder qb = new QueryBuilder();
        // Both queries sort by the same LPK, RPK order. So when each key matches one row of its
        // table, the nth rows of qL and qR belong to the same pair. For example, pairs (1,7),
        // (1,9) and (2,7) give left rows 1,1,2 and right rows 7,9,7.
        Query qL = qb
                .select(L.schema().columnNames(), "LPK", "RPK")
                .from("(" + Qpair + ") inner join " + L.tableName() + " on LPK = " + keyCol.name())
                .orderBy("LPK", "RPK")
                .build();
        Query qR = qb
                .select(R.schema().columnNames(), "LPK", "RPK")
                .from("(" + Qpair + ") inner join " + R.tableName() + " on RPK = " + keyCol.name())
                .orderBy("LPK", "RPK")
                .build();

        return new IndexingResult(config, L, R, qL.get(), qR.get(), Qpair);
    }

    /**
     * Index that the block keys of one table are written to.
     */
    protected IIndex newIndex(ITable table) {
        // A subclass returning another IIndex must still fill a table named TMP_INDEX_ plus the
        // table name with the key and BLK columns, since Qpair reads that table directly.
        return new TableIndex(config, table);
    }

    public class IndexingResult implements IIndexingResult {

        private final IConfig config;
        private long size;
        private final ITable L;
        private final ITable R;
        private final String qL;
        private final String qR;

        @SuppressWarnings("CallToThreadDumpStack")
        public IndexingResult(IConfig configuration, ITable L, ITable R, String qL, String qR, String Qpair) {
            config = configuration;
            this.L = L;
            this.R = R;
            this.qL = qL;
            this.qR = qR;
            // The count runs once, here, so size shows the pairs at creation time. An SQL failure
            // is logged and rethrown unchecked, so no half-built result escapes.
            try {
                Statement stmSize = configuration.connection().createStatement();
                ResultSet rs = stmSize.executeQuery("select count(*) from (" + Qpair + ")");
                rs.next();
                size = rs.getLong(1);
                rs.close();
                stmSize.close();
            } catch (SQLException ex) {
                Logger.getLogger(TableBlockingIndexer.class.getName()).log(Level.SEVERE, null, ex);
                throw new RuntimeException(ex);
            }
        }

        @Override
        @SuppressWarnings("CallToThreadDumpStack")
        public RecordPairIterator indexed() {
            try {
                // Each call opens two fresh statements and result sets, so calling it again
                // restarts the iteration. The fetch size of 256 asks the driver to pull rows in
                // batches of that size.
                Statement stmL = config.connection().createStatement();
                stmL.setFetchSize(256);
                Statement stmR = config.connection().createStatement();
                stmR.setFetchSize(256);

                RecordIterator riL = new JDBCRecordIterator(L.schema(), stmL.executeQuery(qL));
                RecordIterator riR = new JDBCRecordIterator(R.schema(), stmR.executeQuery(qR));
                return new RecordPairIterator(riL, riR);
            } catch (SQLException ex) {
                Logger.getLogger(TableBlockingIndexer.class.getName()).log(Level.SEVERE, null, ex);
                throw new RuntimeException(ex);
            }
        }

        @Override
        public long size() {
            return size;
        }

        @Override
        public String getResult() {
            throw new UnsupportedOperationException("Not supported yet.");
        }
    }
}

/*
 * Stores block keys in a database table named TMP_INDEX_ plus the indexed table's name, with one
 * row per put holding the record's key value and its block key. get and keySet are unsupported, so
 * the table is read only through SQL, such as the indexers' BLK joins.
 */
package core.indexing.blocking.indexes;

import config.IConfig;

import java.util.List;
import java.util.Set;

import model.Column;
import model.Record;
import model.Schema;
import model.components.IColumn;
import model.components.IRecord;
import model.components.ISchema;
import model.datasources.ITable;
import model.datasources.Table;

import utils.ETypes;

public class TableIndex implements IIndex {

    /**
     * Shared by every index, so both tables of a pair use the same BLK column name and type, which
     * the join A.BLK = B.BLK relies on.
     */
    static protected final IColumn BLK_COL = new Column("BLK", ETypes.CHAR, 25);

    private final IConfig config;
    protected final Table index;

    public TableIndex(IConfig configuration, ITable toIndexTable) {
        this.config = configuration;
        // The index reuses the source table's key column as its key. The key value copied in put
        // therefore matches that table's key in the record queries.
        ISchema schema = new Schema(toIndexTable.schema().key(), BLK_COL);
        index = new Table(config.connection(), schema, "TMP_INDEX_" + toIndexTable.tableName());
        index.createOrReplace();
        index.truncate();
    }

    @Override
    public List<IRecord> get(String indexKey) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void put(String indexKey, IRecord record) {
        Record r = new Record(2);
        r.put(index.schema().key().name(), record.get(index.schema().key().name()));
        r.put(BLK_COL.name(), indexKey);
        index.insert(r);
    }

    @Override
    public Set<String> keySet() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void close() {
        index.close();
    }

    @Override
    public void commit() {
        index.commit();
    }
}

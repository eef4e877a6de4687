/*
 * Writes the same two-column index rows as TableIndex, but buffers them in a CSV scratch source
 * and bulk-appends that source to the TMP_INDEX_ table on commit.
 */
package core.indexing.blocking.indexes;

import config.IConfig;

import model.Record;
import model.components.IRecord;
import model.datasources.ACSVSource;
import model.datasources.CSVSource;
import model.datasources.ITable;

public class AppendTableIndex extends TableIndex {

    private ACSVSource source;

    public AppendTableIndex(IConfig configuration, ITable toIndexTable) {
        super(configuration, toIndexTable);
        source = new CSVSource(index.schema());
    }

    @Override
    public void put(String indexKey, IRecord record) {
        Record r = new Record(2);
        r.put(index.schema().key().name(), record.get(index.schema().key().name()));
        r.put(BLK_COL.name(), indexKey);
        source.insert(r);
    }

    /**
     * Flush and close come before append so the file is complete. The fresh source made afterwards
     * lets put keep working after a commit.
     */
    @Override
    public void commit() {
        source.flush();
        source.close();
        index.append(source);
        super.commit();
        source.delete();
        source = new CSVSource(index.schema());
    }

    @Override
    public void close() {
        super.close();
        source.close();
        source.delete();
    }

}

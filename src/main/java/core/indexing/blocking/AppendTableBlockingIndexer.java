package core.indexing.blocking;

import config.IConfig;

import core.indexing.blocking.indexes.AppendTableIndex;
import core.indexing.blocking.indexes.IIndex;

import model.datasources.ITable;

/**
 * Blocking indexer whose index rows are buffered in a CSV file and loaded in bulk on commit.
 */
public class AppendTableBlockingIndexer extends TableBlockingIndexer {

    public AppendTableBlockingIndexer(IConfig config, RecordEncoder recordEncoder) {
        super(config, recordEncoder);
    }

    @Override
    protected IIndex newIndex(ITable table) {
        return new AppendTableIndex(config, table);
    }
}

/*
 * Contract for a block index from string keys to records: put adds under a key, get and keySet
 * read back, and commit and close end a build.
 */
package core.indexing.blocking.indexes;

import java.util.List;
import java.util.Set;

import model.components.IRecord;

public interface IIndex {
    public List<IRecord> get(String indexKey);

    public void put(String indexKey, IRecord record);

    public Set<String> keySet();

    public void close();

    public void commit();
}

/*
 * Keeps the index in a HashMap from each key to a list of its records in insertion order. get
 * returns null for an unseen key, and get and keySet hand out the live list and key view, so
 * changes by callers reach the index. Commit and close do nothing.
 */
package core.indexing.blocking.indexes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import model.components.IRecord;

public class MemoryHashIndex implements IIndex {

    private final Map<String, List<IRecord> > index = new HashMap<>();

    @Override
    public List<IRecord> get(String indexKey) {
        return index.get(indexKey);
    }

    @Override
    public void put(String indexKey, IRecord record) {
        List<IRecord> tmp = index.get(indexKey);
        if (tmp == null) {
            tmp = new ArrayList<>();
            index.put(indexKey, tmp);
        }
        tmp.add(record);
    }

    @Override
    public Set<String> keySet() {
        return index.keySet();
    }

    @Override
    public void commit() { }

    @Override
    public void close() { }
}

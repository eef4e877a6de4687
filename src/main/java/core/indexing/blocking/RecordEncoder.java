package core.indexing.blocking;

import core.indexing.encoding.IEncoder;

import java.util.LinkedHashMap;
import java.util.Map;

import model.components.IRecord;

/**
 * Block key of a record: the chosen fields, each through its encoder, joined in the order they
 * were added.
 */
public class RecordEncoder {
    private final Map<String, IEncoder> encoders = new LinkedHashMap<>();

    public RecordEncoder add(String fieldName, IEncoder encoder) {
        encoders.put(fieldName, encoder);
        return this;
    }

    public String encode(IRecord record) {
        StringBuilder key = new StringBuilder();
        for (Map.Entry<String, IEncoder> e : encoders.entrySet()) {
            key.append(e.getValue().encode(record.get(e.getKey())));
        }
        return key.toString();
    }
}

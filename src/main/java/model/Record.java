/*
 * Mutable map from column name to value, filled through chained put calls; a repeated name
 * overwrites, and get returns null both for an absent name and for a stored null.
 */
package model;

import java.util.HashMap;
import java.util.Map;

import model.components.IRecord;

public class Record implements IRecord {
    private final Map<String, String> values;

    /**
     * size is the expected number of columns.
     */
    public Record(int size) {
        values = new HashMap<>(size * 2);
    }

    public Record put(String columnName, String value) {
        values.put(columnName, value);
        return this;
    }

    @Override
    public String get(String columnName) {
        return values.get(columnName);
    }
}

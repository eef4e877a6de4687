/*
 * Ordered columns with the key forced to index 0, plus a name list built once in the constructor
 * in the same order; both lists are returned live, so callers must not change them or the two
 * lists drift apart.
 */
package model;

import java.util.ArrayList;
import java.util.List;

import model.components.IColumn;
import model.components.ISchema;

public class Schema implements ISchema {
    private final List<IColumn> columns = new ArrayList<>();
    private final List<String> columnNames = new ArrayList<>();

    public Schema(IColumn key, IColumn... others) {
        columns.add(key);
        columns.addAll(List.of(others));
        for (IColumn c : columns) {
            columnNames.add(c.name());
        }
    }

    @Override
    public IColumn key() {
        return columns.get(0);
    }

    @Override
    public List<IColumn> columns() {
        return columns;
    }

    @Override
    public List<String> columnNames() {
        return columnNames;
    }
}

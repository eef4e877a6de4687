/*
 * Immutable column definition; Table writes it into DDL as the name plus type.ddl(size), so size
 * matters only for CHAR and VARCHAR, e.g. VARCHAR(30).
 */
package model;

import model.components.IColumn;

import utils.ETypes;

public class Column implements IColumn {
    private final String name;
    private final ETypes type;
    private final int size;

    public Column(String name, ETypes type, int size) {
        this.name = name;
        this.type = type;
        this.size = size;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public ETypes type() {
        return type;
    }

    @Override
    public int size() {
        return size;
    }
}

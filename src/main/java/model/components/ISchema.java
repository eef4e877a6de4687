package model.components;

import java.util.List;

public interface ISchema {
    IColumn key();

    /**
     * All columns, the key first.
     */
    List<IColumn> columns();

    /**
     * Names of columns(), in the same order.
     */
    List<String> columnNames();
}

package model.datasources;

import model.components.ISchema;
import model.iterators.RecordIterator;

public interface ITable {
    ISchema schema();

    String tableName();

    /**
     * Every record of the table, read with a new cursor.
     */
    RecordIterator getRecords();
}

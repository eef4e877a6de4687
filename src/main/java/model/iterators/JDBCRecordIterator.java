/*
 * Caches the cursor move: hasNext advances the result set only while the Boolean is null and keeps
 * the answer, so repeated hasNext calls skip no row, and next clears the Boolean after reading the
 * row.
 */
package model.iterators;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.NoSuchElementException;

import model.Record;
import model.components.IRecord;
import model.components.ISchema;

/**
 * Reads each row of the result set as a record of the schema's columns, and closes the result set
 * after the last row.
 */
public class JDBCRecordIterator extends RecordIterator {
    private final ISchema schema;
    private final ResultSet rs;
    private Boolean hasNext;

    public JDBCRecordIterator(ISchema schema, ResultSet rs) {
        this.schema = schema;
        this.rs = rs;
    }

    @Override
    public boolean hasNext() {
        try {
            if (hasNext == null) {
                hasNext = rs.next();
                if (!hasNext) {
                    // Later hasNext calls return the cached false without touching the closed
                    // result set.
                    rs.close();
                }
            }
            return hasNext;
        } catch (SQLException ex) {
            throw new RuntimeException(ex);
        }
    }

    @Override
    public IRecord next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Cleared before reading; the cursor stays on this row until the next hasNext call moves
        // it.
        hasNext = null;
        try {
            Record r = new Record(schema.columnNames().size());
            for (String name : schema.columnNames()) {
                // Read by column label, so the result set's columns must carry the schema's names.
                r.put(name, rs.getString(name));
            }
            return r;
        } catch (SQLException ex) {
            throw new RuntimeException(ex);
        }
    }
}

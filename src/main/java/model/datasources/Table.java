/*
 * A named table on a shared connection. createOrReplace builds it from the schema, insert and
 * append write through one insert statement prepared on first use, and getRecords streams the rows
 * back. commit commits everything pending on the connection, not only this table. SQL failures
 * come back as RuntimeException.
 */
package model.datasources;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import model.components.IColumn;
import model.components.IRecord;
import model.components.ISchema;
import model.iterators.JDBCRecordIterator;
import model.iterators.RecordIterator;

import org.h2.tools.Csv;

import utils.query.QueryBuilder;

/**
 * A database table of the schema's columns. Nothing is committed until commit().
 */
public class Table implements ITable {
    private final Connection connection;
    private final ISchema schema;
    private final String name;
    /**
     * Null until the first write; the column list never changes, so one statement serves every
     * row, and close resets it so a later write prepares it again.
     */
    private PreparedStatement insert;

    public Table(Connection connection, ISchema schema, String name) {
        this.connection = connection;
        this.schema = schema;
        this.name = name;
    }

    @Override
    public ISchema schema() {
        return schema;
    }

    @Override
    public String tableName() {
        return name;
    }

    @Override
    public RecordIterator getRecords() {
        try {
            // The statement is left open because the returned iterator reads the result set
            // lazily; JDBCRecordIterator closes the result set after the last row.
            Statement stm = connection.createStatement();
            String q = new QueryBuilder().select(schema.columnNames()).from(name).build().get();
            return new JDBCRecordIterator(schema, stm.executeQuery(q));
        } catch (SQLException ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Drops the table if it exists and creates it anew, empty.
     */
    public void createOrReplace() {
        List<String> columns = new ArrayList<>();
        for (IColumn c : schema.columns()) {
            // Each definition is a name and a type, e.g. NAME VARCHAR(30) or ID INTEGER.
            columns.add(c.name() + " " + c.type().ddl(c.size()));
        }
        execute("drop table if exists " + name);
        execute("create table " + name + " (" + String.join(", ", columns) + ")");
    }

    public void truncate() {
        execute("truncate table " + name);
    }

    public void insert(IRecord record) {
        try {
            prepare(record).executeUpdate();
        } catch (SQLException ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Loads all rows of the source in one batch; the source must be flushed first.
     */
    public void append(ACSVSource source) {
        try {
            // With no column list given, H2's Csv takes the column names from the file's header
            // line, and the iterator reads each column by the schema's names, so the header must
            // carry those names.
            for (IRecord r : new JDBCRecordIterator(schema, new Csv().read(source.path(), null, ACSVSource.CHARSET))) {
                prepare(r).addBatch();
            }
            // An empty file adds no rows and may never prepare the statement, hence the null
            // check.
            if (insert != null) {
                insert.executeBatch();
            }
        } catch (SQLException ex) {
            throw new RuntimeException(ex);
        }
    }

    public void commit() {
        try {
            connection.commit();
        } catch (SQLException ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Releases the statements of this table; the connection stays open.
     */
    public void close() {
        try {
            if (insert != null) {
                insert.close();
                insert = null;
            }
        } catch (SQLException ex) {
            throw new RuntimeException(ex);
        }
    }

    private PreparedStatement prepare(IRecord record) throws SQLException {
        List<String> names = schema.columnNames();
        if (insert == null) {
            // Placeholders repeat once per column, e.g. four names give ?, ?, ?, ?; the schema's
            // key guarantees at least one name, which keeps the repeat count from going negative.
            insert = connection.prepareStatement("insert into " + name + " (" + String.join(", ", names)
                    + ") values (" + "?, ".repeat(names.size() - 1) + "?)");
        }
        for (int i = 0; i < names.size(); i++) {
            // Every value is bound as text, the INTEGER key included, so the database converts it,
            // e.g. "11" into 11.
            insert.setString(i + 1, record.get(names.get(i)));
        }
        // Parameters are overwritten on each call, so the caller must execute or batch before the
        // next record is prepared.
        return insert;
    }

    private void execute(String sql) {
        try (Statement stm = connection.createStatement()) {
            stm.executeUpdate(sql);
        } catch (SQLException ex) {
            throw new RuntimeException(ex);
        }
    }
}

/*
 * The writer opens and the header is written in the constructor, so every later line is a record.
 * Callers flush before another reader opens path(), then close and delete the file when done; IO
 * failures are rethrown unchecked.
 */
package model.datasources;

import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import model.components.IRecord;
import model.components.ISchema;

/**
 * Records written to a CSV file: a header of the schema's column names, then one line per
 * record in the same order, each value quoted and a null value left empty.
 */
public abstract class ACSVSource {
    /**
     * Package-visible, so Table.append reads the file with the same encoding it was written in.
     */
    static final String CHARSET = StandardCharsets.UTF_8.name();

    private final ISchema schema;
    private final File file;
    private final BufferedWriter writer;

    protected ACSVSource(ISchema schema, File file) {
        this.schema = schema;
        this.file = file;
        try {
            // Files.newBufferedWriter creates the file or truncates an existing one, so any
            // earlier content is lost.
            writer = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8);
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
        write(String.join(",", schema.columnNames()));
    }

    public String path() {
        return file.getPath();
    }

    public void insert(IRecord record) {
        List<String> values = new ArrayList<>();
        for (String name : schema.columnNames()) {
            String value = record.get(name);
            // Doubling inner quotes keeps a value that holds a quote or a comma as one field, e.g.
            // a"b becomes "a""b"; a null stays empty and unquoted, unlike an empty string, which
            // becomes two quotes.
            values.add(value == null ? "" : '"' + value.replace("\"", "\"\"") + '"');
        }
        write(String.join(",", values));
    }

    private void write(String line) {
        try {
            writer.write(line);
            writer.newLine();
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    /**
     * Buffered lines reach the file only on flush or close, so Table.append needs this first.
     */
    public void flush() {
        try {
            writer.flush();
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    public void close() {
        try {
            writer.close();
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    public void delete() {
        file.delete();
    }
}

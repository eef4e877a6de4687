/*
 * Makes its file with File.createTempFile, prefix source and suffix .csv, in the default temp
 * directory; the file remains until delete() is called.
 */
package model.datasources;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import model.components.ISchema;

/**
 * A CSV source on a new temporary file.
 */
public class CSVSource extends ACSVSource {

    public CSVSource(ISchema schema) {
        super(schema, newTempFile());
    }

    private static File newTempFile() {
        try {
            return File.createTempFile("source", ".csv");
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }
}

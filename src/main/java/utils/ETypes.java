package utils;

/**
 * Column types of the tables; CHAR and VARCHAR take a length.
 */
public enum ETypes {
    CHAR, VARCHAR, INTEGER;

    /**
     * Type as written in a column definition, e.g. CHAR(25).
     */
    public String ddl(int size) {
        return this == INTEGER ? name() : name() + "(" + size + ")";
    }
}

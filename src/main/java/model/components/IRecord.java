package model.components;

public interface IRecord {
    /**
     * Value of the named column, null when missing.
     */
    String get(String columnName);
}

/*
 * Holds one finished SQL string, which get returns unchanged.
 */
package utils.query;

public class Query {
    private final String sql;

    public Query(String sql) {
        this.sql = sql;
    }

    public String get() {
        return sql;
    }
}

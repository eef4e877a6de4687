/*
 * Assembles a select statement as plain text in one shared StringBuilder. select replaces the
 * buffer, and each clause method appends its keyword with a leading space. build copies the
 * current text into a Query. Clauses appear strictly in call order, so callers must call select
 * first, then from, groupBy, having, orderBy and desc in SQL order.
 */
package utils.query;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Builds a select query clause by clause. Each select starts a new query, so one builder serves
 * several queries in turn.
 */
public class QueryBuilder {
    private StringBuilder sb = new StringBuilder();

    public QueryBuilder select(String... columns) {
        sb = new StringBuilder("select ").append(String.join(", ", columns));
        return this;
    }

    /**
     * The list columns come first and the extra ones after: [a, b] plus "c" gives "select a, b,
     * c". The list is copied, so the caller's list is not changed.
     */
    public QueryBuilder select(List<String> columns, String... others) {
        List<String> all = new ArrayList<>(columns);
        all.addAll(Arrays.asList(others));
        return select(all.toArray(new String[0]));
    }

    public QueryBuilder from(String from) {
        sb.append(" from ").append(from);
        return this;
    }

    public QueryBuilder groupBy(String... columns) {
        sb.append(" group by ").append(String.join(", ", columns));
        return this;
    }

    public QueryBuilder having(String condition) {
        sb.append(" having ").append(condition);
        return this;
    }

    public QueryBuilder orderBy(String... columns) {
        sb.append(" order by ").append(String.join(", ", columns));
        return this;
    }

    /**
     * Appends to whatever precedes it, so calling it right after orderBy puts desc after the last
     * order column.
     */
    public QueryBuilder desc() {
        sb.append(" desc");
        return this;
    }

    /**
     * The buffer is kept, so calling build again without a new select gives the same text.
     */
    public Query build() {
        return new Query(sb.toString());
    }
}

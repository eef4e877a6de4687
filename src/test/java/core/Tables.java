/*
 * Shared test fixtures. config opens a fresh database, fills both tables from arrays of names and
 * wraps the connection in a Config. tables names those same two tables in the preprocessing result
 * that the indexers read. pairs turns an indexing result into readable ID pairs for assertions.
 */
package core;

import config.Config;
import config.IConfig;

import core.indexing.IIndexingResult;
import core.preprocessing.PreprocessingResult;

import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import model.Column;
import model.Field;
import model.Record;
import model.Schema;
import model.Weights;
import model.datasources.Table;
import model.pairs.RecordPair;

import utils.ETypes;

/**
 * A new in-memory H2 database with tables L and R of (ID, NAME) records: the left IDs count from
 * 1, the right ones from 11.
 */
public final class Tables {
    public static final Schema SCHEMA = new Schema(new Column("ID", ETypes.INTEGER, 0), new Column("NAME", ETypes.VARCHAR, 30));

    public static IConfig config(List<Field> fields, Weights weights, String[] left, String[] right) throws SQLException {
        // An unnamed H2 in-memory URL gives each connection its own private database, so every
        // call starts empty.
        IConfig config = new Config(DriverManager.getConnection("jdbc:h2:mem:"), List.copyOf(fields), weights);
        fill(new Table(config.connection(), SCHEMA, "L"), left, 1);
        // Right IDs start at 11, so they never collide with left IDs while there are fewer than
        // ten left names.
        fill(new Table(config.connection(), SCHEMA, "R"), right, 11);
        return config;
    }

    public static PreprocessingResult tables() {
        // The keys left and right point to tables L and R, which config created.
        return new PreprocessingResult(SCHEMA).add("left", "L").add("right", "R");
    }

    /**
     * The pairs as "leftId-rightId", in the order indexed() gives them.
     */
    public static List<String> pairs(IIndexingResult result) {
        List<String> pairs = new ArrayList<>();
        for (RecordPair p : result.indexed()) {
            pairs.add(p.first().get("ID") + "-" + p.second().get("ID"));
        }
        return pairs;
    }

    private static void fill(Table table, String[] names, int firstId) {
        table.createOrReplace();
        for (int i = 0; i < names.length; i++) {
            // Each ID is firstId plus the array index: index 2 of the right names gets ID 13.
            table.insert(new Record(2).put("ID", String.valueOf(firstId + i)).put("NAME", names[i]));
        }
        table.commit();
    }
}

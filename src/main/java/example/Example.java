/*
 * Wires the whole pipeline on an in-memory H2 database. Two tables are written and committed, and
 * the indexer turns them into candidate pairs. InMemoryComparator builds their similarity vectors
 * through RecordComparator, and ThresholdClassifier scores them for printing.
 */
package example;

import config.Config;
import config.IConfig;

import core.classifyng.IClassifyingResult;
import core.classifyng.ThresholdClassifier;
import core.comparing.InMemoryComparator;
import core.comparing.aggregators.EAggregator;
import core.comparing.comparators.EComparator;
import core.comparing.recordComparators.RecordComparator;
import core.indexing.IIndexingResult;
import core.indexing.blocking.RecordEncoder;
import core.indexing.blocking.TableBlockingIndexer;
import core.indexing.encoding.EEncoder;
import core.preprocessing.PreprocessingResult;

import java.sql.DriverManager;
import java.util.List;

import model.Column;
import model.Field;
import model.Record;
import model.Schema;
import model.Weights;
import model.datasources.Table;
import model.pairs.ClassifyedPair;

import utils.ETypes;

/**
 * Links two small tables of people: blocked on the Soundex code of the surname, compared on
 * surname (two comparators, averaged), name and city, classified with two thresholds.
 */
public class Example {

    public static void main(String[] args) throws Exception {
        // SURNAME's two comparators are averaged into one similarity, and NAME and CITY give one
        // each, so the vector has three components, matching the three weights.
        IConfig config = new Config(DriverManager.getConnection("jdbc:h2:mem:example"),
                List.of(new Field("SURNAME", EAggregator.ARITMETIC_MEAN, EComparator.JARO_WINKLER, EComparator.NORMALIZED_LEVENSHTEIN),
                        new Field("NAME", null, EComparator.JARO_WINKLER),
                        new Field("CITY", null, EComparator.EXACT)),
                new Weights(2, 1, 1));
        // ID comes first, so it is the schema key; its size 0 is ignored because INTEGER takes no
        // length.
        Schema schema = new Schema(new Column("ID", ETypes.INTEGER, 0), new Column("NAME", ETypes.VARCHAR, 30),
                new Column("SURNAME", ETypes.VARCHAR, 30), new Column("CITY", ETypes.VARCHAR, 30));

        String[][] left = {{"1", "Mario", "Rossi", "Roma"}, {"2", "Luigi", "Bianchi", "Milano"},
            {"3", "Anna", "Verdi", "Napoli"}, {"4", "Paolo", "Russo", "Torino"}};
        // Values follow the order ID, NAME, SURNAME, CITY that fill reads by index; the null city
        // of row 12 reaches ExactComparator, which returns onNull() for it.
        String[][] right = {{"11", "Mario", "Rosi", "Roma"}, {"12", "Luigi", "Bianki", null},
            {"13", "Giulia", "Verdini", "Bari"}, {"14", "Marco", "Ferrari", "Torino"}};
        fill(config, schema, "PEOPLE_A", left);
        fill(config, schema, "PEOPLE_B", right);

        // Soundex gives R200 for Rossi, Russo and Rosi and B520 for both Bianchi and Bianki, while
        // Verdi (V630) and Verdini (V635) land in different blocks.
        IIndexingResult pairs = new TableBlockingIndexer(config, new RecordEncoder().add("SURNAME", EEncoder.SOUNDEX))
                .index(new PreprocessingResult(schema).add("a", "PEOPLE_A").add("b", "PEOPLE_B"));
        IClassifyingResult result = new ThresholdClassifier(config, 0.5, 0.8)
                .classify(new InMemoryComparator(new RecordComparator(config)).compare(pairs));

        System.out.println("Candidate pairs: " + pairs.size() + ", per status: " + result.statusCount());
        for (ClassifyedPair p : result.classifyed()) {
            System.out.printf("%s %s <-> %s %s: %.3f %s%n", p.first().get("NAME"), p.first().get("SURNAME"),
                    p.second().get("NAME"), p.second().get("SURNAME"), p.score(), p.status());
        }
    }

    /**
     * Recreates the table empty before inserting, so a rerun never mixes in old rows; the final
     * commit is needed because Table leaves its inserts uncommitted.
     */
    private static void fill(IConfig config, Schema schema, String name, String[][] rows) {
        Table table = new Table(config.connection(), schema, name);
        table.createOrReplace();
        for (String[] row : rows) {
            // Keys must equal the schema's column names, since Table binds each column from
            // record.get(name) and a missing key inserts null.
            table.insert(new Record(4).put("ID", row[0]).put("NAME", row[1]).put("SURNAME", row[2]).put("CITY", row[3]));
        }
        table.commit();
    }
}

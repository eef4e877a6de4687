package core.preprocessing;

import java.util.Map;

import model.components.ISchema;

public interface IPreprocessingResult {
    /**
     * Source name to the name of its prepared table, in the order the sources were given.
     */
    Map<String, String> getResult();

    /**
     * Schema that every prepared table shares.
     */
    ISchema getCommonSchema();
}

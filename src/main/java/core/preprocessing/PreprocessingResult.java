package core.preprocessing;

import java.util.LinkedHashMap;
import java.util.Map;

import model.components.ISchema;

/**
 * Tables already prepared in the common schema, added in order: the indexers link the first two.
 */
public class PreprocessingResult implements IPreprocessingResult {
    private final ISchema commonSchema;
    private final Map<String, String> result = new LinkedHashMap<>();

    public PreprocessingResult(ISchema commonSchema) {
        this.commonSchema = commonSchema;
    }

    public PreprocessingResult add(String sourceName, String tableName) {
        result.put(sourceName, tableName);
        return this;
    }

    @Override
    public Map<String, String> getResult() {
        return result;
    }

    @Override
    public ISchema getCommonSchema() {
        return commonSchema;
    }
}

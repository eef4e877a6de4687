package core.indexing.encoding;

/**
 * Soundex code of the value, e.g. "Robert" and "Rupert" give "R163". Null gives "".
 */
public class Soundex implements IEncoder {
    private final org.apache.commons.codec.language.Soundex soundex = new org.apache.commons.codec.language.Soundex();

    @Override
    public String encode(String str) {
        return str == null ? "" : soundex.encode(str);
    }
}

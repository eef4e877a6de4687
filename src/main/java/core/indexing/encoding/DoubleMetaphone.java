package core.indexing.encoding;

/**
 * Primary Double Metaphone code of the value. Null or blank gives "".
 */
public class DoubleMetaphone implements IEncoder {
    private final org.apache.commons.codec.language.DoubleMetaphone metaphone = new org.apache.commons.codec.language.DoubleMetaphone();

    @Override
    public String encode(String str) {
        String code = metaphone.doubleMetaphone(str);
        return code == null ? "" : code;
    }
}

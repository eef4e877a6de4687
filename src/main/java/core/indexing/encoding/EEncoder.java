/*
 * Names a fixed set of string encoders. Each constant wraps one IEncoder and encode delegates to
 * it, with NONE returning its input unchanged; a null encoder is rejected.
 */
package core.indexing.encoding;

public enum EEncoder implements IEncoder {
    NONE(new IEncoder() {
        @Override
        public String encode(String str) {
            return str;
        }
    }),
    SOUNDEX(new Soundex()),
    DOUBLE_METAPHONE(new DoubleMetaphone());

    IEncoder criteria;

    EEncoder(IEncoder criteria) {
        if (criteria == null) {
            throw new IllegalArgumentException("Il criterio di indexing non può essere null");
        }
        this.criteria = criteria;
    }

    @Override
    public String encode(String str) {
        return criteria.encode(str);
    }
}

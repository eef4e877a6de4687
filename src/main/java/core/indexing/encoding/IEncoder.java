/*
 * Single-method contract turning one string into an encoded string.
 */
package core.indexing.encoding;

public interface IEncoder {
    public String encode(String str);
}

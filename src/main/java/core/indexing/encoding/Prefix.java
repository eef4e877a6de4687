/*
 * Returns the first n characters, or the whole string when it is shorter, and "" for null or empty
 * input. With n 3, "SMITH" gives "SMI" and "AB" stays "AB".
 */
package core.indexing.encoding;

public class Prefix implements IEncoder {

    final int n;

    public Prefix(int n) {
        this.n = n;
    }

    @Override
    public String encode(String str) {
        if (str == null || str.isEmpty()) {
            return "";
        }

        if (str.length() < n) {
            return str;
        }
        return str.substring(0, n);
    }
}

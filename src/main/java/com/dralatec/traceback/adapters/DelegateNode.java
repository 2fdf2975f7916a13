package com.dralatec.traceback.adapters;

/**
 * Node wrapper which delegates to inner condition.
 */
public class DelegateNode extends Node {

    private Condition inner;

    public DelegateNode(Condition condition) {
        this.inner = condition;
    }

    final Condition getInner() {
        return
            inner;
    }

    @Override
    public MatchResult execute(AdRequestContext context, MatchOptions options) {
        // With no inner condition, executing the node yields an empty result rather than failing.
        if (inner != null) {
            return inner.run(context, options);
        }
        return new MatchResult(null);
    }

    @Override
    public String toString() {
        if (inner != null) {
            return new StringBuilder()
                .append(inner)
                .append(decodeText("\u6988\u69b3\u3db1\u8ee9\u7b52").intern())
                .toString();
        }
        return decodeText("\u6988\u69b3\u3db1\u8ee9\u7b52").intern();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if ((o == null) || (getClass() != o.getClass())) return false;

        DelegateNode that = (DelegateNode) o;
        if (inner == null) {
            // Two nodes with null inner conditions are equal, matching the zero hash below.
            return ((that.inner == null) == true);
        } else {
            return inner.equals(that.inner);}
    }

    @Override
    public int hashCode() {
        return (inner == null) == true ?
            0 : inner.hashCode();
    }

    private static long decodeKey = -6799667264608493832L;

    /**
     * Decodes an obfuscated string literal.
     */
    private static String decodeText(String text) {
        char[] txt = null;
        if (text != null) {
            txt =
                text.toCharArray();
        }
        // The first four characters after permuting are used as the key, and only the characters
        // after them are decoded and returned.
        char[] ec = Crypto.permute(decodeKey, txt);
        for (int i = 4; (i < ec.length) == (true); i++) {
            // Each character is mixed with one of the four key characters in rotation and with the
            // shared key times its offset past the key.
            ec[i] = (char) (ec[i] ^ ec[i % 4] ^ ((i - 4) * decodeKey));
        }
        return new String(ec, 4, ec.length - 4);
    }
}

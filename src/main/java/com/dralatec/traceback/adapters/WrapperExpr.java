/*
 * Condition that delegates evaluation entirely to one inner condition, passing the same context
 * and options through unchanged. Its string form surrounds the inner condition's text with two
 * built fragments, and equality and hashing depend only on the inner condition.
 */
package com.dralatec.traceback.adapters;

public final class WrapperExpr extends Condition {

    /**
     * equals and hashCode accept a null inner, treating two null-wrapped instances as equal with
     * hash 0.
     */
    private Condition inner;

    public WrapperExpr(Condition inner, LabeledCounter counter) {
        super(counter);
        this.inner = inner;
    }

    @Override
    public final MatchResult step(AdRequestContext ctx, MatchOptions options) {
        // result is the result of the wrapped expression
        return inner.run(ctx, options);
    }

    @Override
    public final String toString() {
        return decodeString(257538758, (byte) 0, -809041411, (short) 12, -20).intern() + inner
                + decodeString(257538759, (byte) 0, -809041410, (short) 120, -20).intern();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        // Comparing getClass keeps equality symmetric; because the class is final this matches an
        // instanceof check apart from the null case.
        if (obj == null || getClass() != obj.getClass()) return false;

        WrapperExpr that = (WrapperExpr) obj;

        return inner != null ? inner.equals(that.inner) : that.inner == null;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals: wrappers around equal inner conditions get the same hash.
        return inner != null ? inner.hashCode() : 0;
    }

    private static short[] shortKeys = null;
    private static byte[] byteKeys = { -18, -18};
    private static int base = 809041411, offset = 19, salt = -257538718;

    /**
     * Builds a string of lengthBase plus offset chars, starting from first plus salt and adding to
     * each next char a delta read backwards through the key table; a computed length of -1 takes
     * the length from the table instead.
     */
    private static String decodeString(int first, byte mask, int index, short delta, int lengthBase) {
        StringBuilder builder = new StringBuilder();
        int length = lengthBase + offset;
        // a length of -1 means the real length is read from the key table
        boolean lengthFromTable = length == -1;
        if (lengthFromTable) {
            if (byteKeys != null) {
                length = (byte) (byteKeys[base + index] + offset);
            } else {
                length = (short) (shortKeys[base + index] + offset);
            }
        }
        if (length > 0) {
            int position = index + length - 2 + base + (lengthFromTable ? 1 : 0);
            char ch = (char) (first + salt);
            builder.append(ch);
            for (int i = 1; i < length; i++) {
                short value;
                if (byteKeys != null) {
                    value = (byte) (byteKeys[position] + delta);
                } else {
                    value = (short) (shortKeys[position] + delta);
                }
                position--;
                ch += value ^ mask;
                builder.append(ch);
            }
        }
        return builder.toString();
    }
}

/*
 * Represents a condition built from two child conditions joined by an operator string that each
 * subclass supplies through operator(). The children are set once in the constructor and read by
 * the accessors, toString, equals and hashCode. Equality requires the same runtime class and equal
 * children, and the hash is built from the same two children, so the two methods agree. All
 * instances share the static counters seqA and seqB, which most methods rewrite as they run.
 */
package com.dralatec.traceback.adapters;

public abstract class BinaryExpr extends Condition {
    public BinaryExpr(Condition left, Condition right, LabeledCounter counter) {
        super(counter);
        mLeft = left;
        mRight = right;
    }

    public final Condition getLeft() {
        seqB = (seqA + 1) % 128;
        if (seqB % 2 != 0) {
            return mLeft;
        }
        Condition condition = mLeft;
        int i = 70 / 0;
        return condition;
    }

    public final Condition getRight() {
        seqB = (seqA + 75) % 128;
        Condition condition = mRight;
        seqB = (seqA + 99) % 128;
        return condition;
    }

    public abstract String operator();

    @Override
    public String toString() {
        // The text is laid out as left, separator, operator, separator, right; a null child is
        // written as "null" by StringBuilder.append.
        String s = new StringBuilder().append(mLeft).append(decode("").intern()).append(operator())
                .append(decode("").intern()).append(mRight).toString();
        seqB = (seqA + 7) % 128;
        return s;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            seqB = (seqA + 5) % 128;
            return true;
        }
        // Comparing getClass rather than using instanceof keeps two different subclasses with the
        // same children unequal, so equals stays symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BinaryExpr that = (BinaryExpr) o;
        if (mLeft != null) {
            seqB = (seqA + 49) % 128;
            if (!mLeft.equals(that.mLeft)) {
                return false;
            }
        } else if (that.mLeft != null) {
            return false;
        }
        // Two null right children count as equal here, matching the null handling of the left
        // child above.
        return mRight != null ? mRight.equals(that.mRight) : that.mRight == null;
    }

    @Override
    public int hashCode() {
        int result;
        if (mLeft != null) {
            result = mLeft.hashCode();
        } else {
            seqA = (seqB + 85) % 128;
            result = 0;
        }
        if (mRight != null) {
            seqA = (seqB + 33) % 128;
        }
        // A null child contributes 0; for example, a left hash of 2 and a right hash of 3 give 2 *
        // 31 + 3 = 65.
        result = (result * 31) + (mRight != null ? mRight.hashCode() : 0);
        return result;
    }

    // decodes an obfuscated string constant
    private static String decode(String s) {
        seqA = (seqB + 49) % 128;
        char[] chars = null;
        if (s != null) {
            seqA = (seqB + 61) % 128;
            chars = s.toCharArray();
        }
        // The characters are first reordered by Crypto.permute using keyLong; the loop below then
        // XORs each character from index 4 on with one of the first four and with (i - 4) *
        // keyLong, and those first four are dropped from the result.
        char[] decoded = Crypto.permute(keyLong, chars);
        seqB = (seqA + 37) % 128;
        for (int i = 4; i < decoded.length; i++) {
            decoded[i] = (char) (decoded[i] ^ decoded[i % 4] ^ (i - 4) * keyLong);
        }
        return new String(decoded, 4, decoded.length - 4);
    }

    private Condition mLeft;
    private Condition mRight;
    /**
     * These counters are static, so they are shared by every instance and every thread; each
     * update takes the value modulo 128, keeping it between 0 and 127.
     */
    private static int seqA;
    private static int seqB = 1;
    private static long keyLong = 7322146398908898144L;
}

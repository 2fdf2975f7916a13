/*
 * Greater-or-equal node built on ThrowingCompareExpr: the shared step compares the parsed
 * BigDecimal values and test accepts any non-negative comparison result, so 5 against 5.0 is true
 * and 4 against 5 is false, while operands that cannot be parsed as numbers reach the inherited
 * compareObjects, which throws.
 */
package com.dralatec.traceback.adapters;

public final class GreaterOrEqualExpr extends ThrowingCompareExpr {

    public GreaterOrEqualExpr(Condition left, Condition right, LabeledCounter counter) {
        super(left, right, counter);
    }

    @Override
    final boolean test(int comparison) {
        return comparison >= 0;
    }

    @Override
    public final String operator() {
        return decodeString("").intern();
    }

    private static String decodeString(String text) {char[] first = text != null ? text.toCharArray() : null;
        long key = seed; char[] chars = Crypto.permute(key, first);

        // xor with the leading key chars and a running key
        for (int i = min; i < chars.length; ++i) {
            chars[i] ^= chars[i % keyLen] ^ ((i - min) * key);
        }
        int l = chars.length - min;

        return new String(chars, min, l);
    }
    private static long seed = 5863188185604036504L;
    private static final int min = 4, keyLen = 4;
}

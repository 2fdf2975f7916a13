/*
 * A constant whose String value goes through InternPool.intern before it reaches Constant.
 * toString wraps the parent's text between two strings built by decode. decode reorders the source
 * chars with Crypto.permute under xorKey. It then XORs each char from index 4 on with one of the
 * first four chars and with (i - 4) * xorKey. The first four chars are dropped from the output.
 */
package com.dralatec.traceback.adapters;

public final class StringConstant extends Constant<String> {
    /**
     * Instantiates with a {@link java.lang.String} object and a labels receiver.
     */
    public StringConstant(String value, LabeledCounter labelsReceiver) {
        super(InternPool.intern(value), labelsReceiver);
    }

    /**
     * Wraps super toString between two decoded strings.
     */
    @Override
    public final String toString() {
        String result = decode("").intern() + super.toString() + decode("").intern();
        int tick = mark + 61;
        cursor = tick % 128;
        if (tick % 2 == 0) {
            ((StringConstant) null).hashCode();
        }
        return result;
    }
    private static long xorKey = 4901368900842639322L;
    private static int mark;
    private static String decode(String str) {
        int i = 4;
        int tick;
        char[] source = null;
        if (str != null) {
            tick = mark + 9;
            cursor = tick % 128;
            source = str.toCharArray();
        }
        char[] chars = Crypto.permute(xorKey, source);
        tick = mark + 17;
        cursor = tick % 128;
        tick = tick % 2;
        while (i < chars.length) {
            tick = cursor + 91;
            mark = tick % 128;
            tick = tick % 2;
            // i % 4 cycles through the first four chars as a repeating key: i = 4 uses chars[0], i
            // = 5 uses chars[1], i = 8 uses chars[0] again. Those four are never changed, because
            // the loop starts at 4.
            chars[i] = (char) (chars[i] ^ chars[i % 4] ^ (i - 4) * xorKey);
            i += 1;
        }
        // The four key chars are left out, so the output is four chars shorter than the permuted
        // array.
        String result = new String(chars, 4, chars.length - 4);
        tick = cursor + 47;
        mark = tick % 128;
        if (tick % 2 != 0) {
            ((StringConstant) null).hashCode();
        }
        return result;
    }
    private static int cursor = 1;
}

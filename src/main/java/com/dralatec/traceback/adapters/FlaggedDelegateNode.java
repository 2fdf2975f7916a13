/*
 * Wraps a delegate node so that each result from the inherited execute has its flag set to true
 * before being returned. toString returns a decoded text alone when there is no inner condition,
 * and otherwise puts a decoded prefix before the parent's text. decode adds shift and subtracts
 * offset on each source char, then rotates the chars left by rotation and can reverse them. The
 * static counters mark and cursor are shared by all instances.
 */
package com.dralatec.traceback.adapters;

public final class FlaggedDelegateNode extends DelegateNode {
    /**
     * Instantiates with an inner condition.
     * @param inner the operand for this delegate node
     */
    public FlaggedDelegateNode(Condition inner) {
        super(inner);
    }

    /**
     * Invokes the inherited execute method and sets the flag on its result.
     */
    @Override public final MatchResult execute(AdRequestContext context, MatchOptions options) {
        int tick = cursor + 89;
        mark = tick % 128;
        // The flag is set on the same MatchResult instance that super.execute returned, after that
        // call, so the caller receives the parent's result with only the flag changed.
        MatchResult result = super.execute(context, options);
        result.setFlag(true);
        tick = cursor + 19;
        mark = tick % 128;
        return result;
    }

    /**
     * Prefixes super toString with a decoded string, or returns a decoded string when there is no inner condition.
     */
    @Override public final String toString() {
        int tick = mark + 43;
        cursor = tick % 128;
        if (tick % 2 == 0) {
            Condition inner = getInner();
            Object[] missing = null;
            int length = missing.length;
            if (inner == null) {
                return decode(true, 3, "", 7, 131).intern();
            }
        } else if (getInner() == null) {
            // With no inner condition the parent's toString is not called at all; only the decoded
            // text is returned.
            return decode(true, 3, "", 7, 131).intern();
        }
        // With an inner condition the result is a decoded prefix followed by the parent's own
        // text.
        String str = decode(true, 7, "", 7, 127).intern() + super.toString();
        tick = cursor + 45;
        mark = tick % 128;
        if (tick % 2 == 0) {
            return str;
        }
        Object[] missing = null;
        int length = missing.length;
        return str;
    }

    /* Private */
    private static int offset;
    private static int mark;
    private static int cursor = 1;

    static {
        // offset is subtracted from every decoded char. With shift 131, a source char 'A' (65)
        // becomes 65 + 131 - 27 = 169.
        offset = 27;
    }
    /**
     * word must hold at least length chars, because the loop reads source[index] for every index
     * below length.
     */
    private static String decode(boolean reverse, int rotation, String word, int length, int shift) {
        int tick = cursor + 9;
        mark = tick % 128;
        char[] source = word != null ? word.toCharArray() : null;
        char[] decoded = new char[length];

        for (int index = 0; index < length; index++) {
            tick = mark + 83;
            cursor = tick % 128;
            tick = tick % 2;

            decoded[index] = (char) (source[index] + shift);
            decoded[index] = (char) (decoded[index] - offset);
        }
        // Rotates left by rotation, which must not exceed length: for length 5 and rotation 2,
        // "abcde" becomes "cdeab".
        if (rotation > 0) {
            tick = cursor + 115;
            mark = tick % 128;
            tick = tick % 2;
            char[] buff = new char[length];
            System.arraycopy(decoded, 0, buff, 0, length);
            int newIndex = length - rotation;
            System.arraycopy(buff, 0, decoded, newIndex, rotation);
            System.arraycopy(buff, rotation, decoded, 0, newIndex);
        }
        if (reverse) {
            char[] buf = new char[length];
            int x = 0;
            while (x < length) {
                tick = cursor + 67;
                mark = tick % 128;
                if (tick % 2 != 0) {
                    buf[x] = decoded[length * x >>> 0];
                    x += 119;
                } else {
                    // When reverse is true, position x takes the char at length-x-1, so the
                    // rotated text is returned back to front.
                    buf[x] = decoded[length - x - 1];
                    x += 1;
                }

            }
            decoded = buf;
        }
        return new String(decoded);
    }
}

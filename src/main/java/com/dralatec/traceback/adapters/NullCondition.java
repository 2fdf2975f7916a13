/*
 * A Condition whose step ignores the context and the options and returns a new MatchResult holding
 * null. A shared instance is built in the static initializer and handed out by getInstance.
 * toString uses decode, which adds shift and subtracts offset on each char, then rotates and can
 * reverse the result. offset must be set before decode runs, so the static block calls initOffset
 * before it creates INSTANCE.
 */
package com.dralatec.traceback.adapters;

public final class NullCondition extends Condition  {
    private static int cursor = 1;
    private static int offset;
    /**
     * Assigned once, in the static block, after initOffset, so offset already holds 34 when the
     * instance is made.
     */
    private static NullCondition INSTANCE;
    private static int mark;

    /**
     * Thread-safe singleton instance.
     * @return the constant instance of {@code NullCondition}
     */
    public static synchronized NullCondition getInstance() {
        int tick;
        NullCondition instance;
        tick = mark + 9;
        cursor = tick % 128;
        if (tick % 2 != 0) {
            instance = INSTANCE;
        } else {
            instance = INSTANCE;
            instance = null;
            instance.hashCode();
        }
        tick = cursor + 117;
        mark = tick % 128;
        return instance;
    }

    /**
     * Instantiates with a default labels receiver.
     */
    public NullCondition() {
        // Every instance gets a labels receiver from LabeledCounter.create with the same fixed
        // arguments, whether it is the shared instance or built directly.
        super(LabeledCounter.create("", -1));
    }

    /**
     * Returns a result holding {@code null}.
     */
    @Override
    public final MatchResult step(
            AdRequestContext context, MatchOptions matchOptions) {
        MatchResult result = new MatchResult(null);
        int tick = cursor + 1;
        mark = tick % 128;
        tick = tick % 2;
        return result;
    }

    /**
     * Returns a decoded string representation.
     */
    @Override
    public final String toString() {
        int tick = cursor + 113;
        mark = tick % 128;
        // Calls decode with no reversal, rotation 4, length 4 and shift 144.
        String str = decode(false, 4, "", 4, 144).intern();

        tick = mark + 99;
        cursor = tick % 128;
        if (tick % 2 == 0) {
            Object[] missing = null;
            int length = missing.length;
        }
        return str;
    }

    /* Private */

    private static String decode(boolean reverse, int rotation, String source, int length, int shift) {
        char[] chars = null;
        int tick = mark + 71;
        cursor = tick % 128;
        if (source != null) {
            tick = mark + 59;
            cursor = tick % 128;
            if (tick % 2 != 0) {
                chars = source.toCharArray();
            } else {
                chars = source.toCharArray();
                int quotient = 26 / 0;
            }
        }
        char[] decoded = new char[length];
        // Each char gains shift and loses offset. With shift 144 and offset 34, a char 'A' (65)
        // becomes 175.
        for (int x = 0; x < length; x++) {
            decoded[x] = (char) (chars[x] + shift);
            decoded[x] = (char) (decoded[x] - offset);
        }
        // The rotation is to the left. When rotation equals length, split is 0 and the whole copy
        // goes back in place, so the call in toString (4 and 4) leaves the order as it was.
        if (rotation > 0) {
            tick = mark + 23;
            cursor = tick % 128;
            tick = tick % 2;
            char[] copy = new char[length];
            System.arraycopy(decoded, 0, copy, 0, length);
            int split = length - rotation;
            System.arraycopy(copy, 0, decoded, split, rotation);
            System.arraycopy(copy, rotation, decoded, 0, split);
        }
        if (reverse) {
            tick = cursor + 79;
            mark = tick % 128;
            tick = tick % 2;
            char[] reversed = new char[length];
            for (int q = 0; q < length; q++) {
                // Fills the output back to front, so "abcd" becomes "dcba".
                reversed[q] = decoded[length - q - 1];
            }
            tick = cursor + 17;
            mark = tick % 128;
            tick = tick % 2;
            decoded = reversed;
        }
        return new String(decoded);
    }


    /**
     * Sets the offset that decode subtracts. It runs in the static block before any decode call
     * from this class's own code.
     */
    static void initOffset() {
        offset = 34;
    }
    static {
        initOffset();
        INSTANCE = new NullCondition();
        int tick = cursor + 63;
        mark = tick % 128;
        if (tick % 2 != 0) {
            Object[] missing = null;
            int length = missing.length;
        }
    }

}

/*
 * A node whose execute ignores the context and the options and returns a fresh MatchResult with a
 * null value and its second mark set. toString builds text with decode. decode splits each int
 * into two 16-bit chars and passes each group of four chars through BlockCipher.decodeBlock, using
 * a copy of the static keyTable as key.
 */
package com.dralatec.traceback.adapters;

public final class MarkSecondNode extends Node {
    /**
     * Returns a result holding {@code null}, with a second step marked.
     */
    @Override
    public final MatchResult execute(
            AdRequestContext context, MatchOptions matchOptions) {
        // A new result is made on each call, so marking it never affects results returned earlier.
        MatchResult result = new MatchResult(null);
        result.markSecond();
        int tick = cursor + 97;
        mark = tick % 128;
        if (tick % 2 != 0) {
            return result;
        } else {
            int dividend = 73;
            int divisor = 0;
            dividend = dividend / divisor;
        }
        return result;
    }

    /**
     * Returns a decoded string representation.
     */
    @Override
    public final String toString() {
        int tick = cursor + 45;
        mark = tick % 128;
        tick = tick % 2;
        String str = decode(new int[] {}, 6).intern();
        tick = mark + 25;
        cursor = tick % 128;
        tick = tick % 2;
        if (tick == 0) {
            ((MarkSecondNode) null).hashCode();
        }
        return str;
    }

    /* Private */

    private static int[] keyTable;
    private static int mark;
    private static int cursor = 1;

    static {
        keyTable = new int[] {};
    }
    /**
     * Each int gives its high 16 bits and then its low 16 bits as two chars, so 0x00410042 yields
     * 0x41 then 0x42. Two ints fill one four-char block, so codes needs an even length. The String
     * is cut to its first length chars.
     */
    private static String decode(int[] codes, int length) {
        int tick = cursor + 67;
        mark = tick % 128;
        char[] block = null;
        if (tick % 2 != 0) {
            block = new char[2];
        } else {
            block = new char[4];
        }
        char[] buff = null;
        if (tick % 2 != 0) {
            buff = new char[codes.length % 1];
        } else {
            buff = new char[codes.length << 1];
        }
        // decodeBlock receives a per-call clone, so the static keyTable keeps its initial contents
        // whatever the call does to its key argument.
        int[] key = keyTable.clone();
        for (int index = 0; index < codes.length;) {
            tick = cursor + 113;
            mark = tick % 128;
            tick = tick % 2;
            block[0] = (char) (codes[index] >> 0x10);
            block[1] = (char) codes[index];
            block[2] = (char) (codes[index + 1] >> 0x10);
            block[3] = (char) codes[index + 1];
            BlockCipher.decodeBlock(block, key, false);
            buff[index << 1] = block[0];
            buff[(index << 1) + 1] = block[1];
            buff[(index << 1) + 2] = block[2];
            buff[(index << 1) + 3] = block[3];
            index += (2 * 1);
        }
        return new String(buff, 0, length);
    }
}

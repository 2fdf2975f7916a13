/*
 * A delayed task posted on the owner's handler that runs EventRecord.flush for the outer
 * EventRecord. If flush throws, it logs an error built from two strings made by the static decode
 * helper and then calls EventRecord.reset. decode starts from one character taken from its
 * arguments and adds running deltas read backward from byteTable, or from shortTable when
 * byteTable is null. origlLen and branchState are static and updated on each call.
 */
package com.dralatec.traceback.adapters;

import com.dralatec.traceback.SafeRunnable;

final class EventRecord$3$1 extends SafeRunnable {
    private static short[] shortTable = null;
    private static int branchState = 0;
    private static int origlLen = 1;
    private static int lengthOffset = 55;
    private static byte[] byteTable = new byte[0];
    private static int indexBase = 38894646;
    private static int charBase = 2028511746;
    /**
     * The timer listener that scheduled this task; its owner field leads to the EventRecord being
     * flushed.
     */
    private EventRecord$3 owner;

    EventRecord$3$1(EventRecord$3 eventRecord$3) {
        super();
        this.owner = eventRecord$3;
    }

    @Override
    public final void safeRun() {
        int next = branchState + 43;
        origlLen = next % 128;
        try {
            EventRecord.flush(this.owner.owner);
            if (next % 2 == 0) {
                // Division by zero throws ArithmeticException on this branch.
                int trap = 54 / 0;
            }
        } catch (Throwable th) {
            // Catching Throwable sends errors as well as exceptions from flush here; reset runs
            // only after logging, and the task then returns.
            Logger.error(decode((byte) 0, (short) 35, -46, -2028511681, -38894646).intern(), decode((byte) 0, (short) 39, -24, -2028511677, -38894638).intern(), th);
            EventRecord.reset(this.owner.owner);
            return;
        }
        int after = origlLen + 115;
        branchState = after % 128;
        if (after % 2 == 0) {
            return;
        }
        int trap = 46 / 0;
    }

    // Decodes an obfuscated string constant from the byte or short table.
    private static String decode(byte mask, short delta, int lengthSeed, int firstChar, int position) {
        StringBuilder stringBuilder = new StringBuilder();
        // count is the output length, lengthSeed + lengthOffset. For the two log calls it gives
        // -46 + 55 = 9 and -24 + 55 = 31 characters. Only a sum of exactly -1 makes the length
        // come from a table instead.
        int count = lengthSeed + lengthOffset;
        int adjust = 0;
        int pos = 1;
        boolean lengthFromTable;
        if (count != -1) {
            lengthFromTable = false;
        } else {
            int next = branchState + 47;
            origlLen = next % 128;
            lengthFromTable = true;
        }
        if (lengthFromTable) {
            byte[] bytes = byteTable;
            if (bytes != null) {
                // After adding lengthOffset, the entry is narrowed back to byte (short below), so
                // the sum wraps into that type's signed range.
                count = (byte) (bytes[indexBase + position] + lengthOffset);
                int next = origlLen + 15;
                branchState = next % 128;
            } else {
                count = (short) (shortTable[indexBase + position] + lengthOffset);
            }
        }
        if (count > 0) {
            // For count 9, position -38894646 and indexBase 38894646, start is 9 - 2 = 7. One more
            // is added when the length came from a table.
            int start = position + count - 2 + indexBase;
            if (lengthFromTable) {
                int next = origlLen + 41;
                branchState = next % 128;
                adjust = 1;
            }
            int index = start + adjust;
            // Only the first character comes straight from the arguments; each later one is the
            // previous character plus a table step.
            char current = (char) (firstChar + charBase);
            stringBuilder.append(current);
            for (; pos < count; pos++) {
                int next = origlLen + 117;
                branchState = next % 128;
                int nextIndex;
                short step;
                // shortTable is used only when byteTable is null.
                if (byteTable == null) {
                    short[] shorts = shortTable;
                    nextIndex = index - 1;
                    step = (short) (shorts[index] + delta);
                } else {
                    int inner = origlLen + 63;
                    branchState = inner % 128;
                    byte[] bytes = byteTable;
                    nextIndex = index - 1;
                    step = (byte) (bytes[index] + delta);
                }
                // Each step is (table entry + delta) XOR mask added to the previous character, and
                // char arithmetic wraps modulo 65536. With mask 0 the XOR leaves the step
                // unchanged.
                current += step ^ mask;
                // index falls by one per character, so count-1 entries are read, from start down
                // to start - count + 2.
                index = nextIndex;
                stringBuilder.append(current);
            }
        }
        return stringBuilder.toString();
    }
}

/*
 * Forwards every JSON event this sink receives to the owning EventRecord, tagged with an event
 * name built by the static decode helper. onEvent picks one of two shift values from the parity of
 * a static counter. It then passes the interned name and the unchanged event to recordEvent. The
 * static counters and tables are shared by all instances of this class.
 */
package com.dralatec.traceback.adapters;

import org.json.JSONObject;

final class EventRecord$10 implements EventRecord.Sink {
    private static int origlLen = 1;
    private static int branchState;
    private static boolean decodeBytes = true;
    private static int charShift = 109;
    private static boolean decodeChars = true;
    private static char[] charTable = "".toCharArray();
    /**
     * The EventRecord that receives each forwarded event; it is assigned only in the constructor.
     */
    private EventRecord owner;

    EventRecord$10(EventRecord eventRecord) {
        this.owner = eventRecord;
    }

    @Override
    public final void onEvent(JSONObject event) {
        // The parity of origlLen + 27 picks the shift passed to decode, and branchState keeps that
        // sum modulo 128. With origlLen at its initial 1, next is 28, which is even, so the else
        // branch passes 127.
        int next = origlLen + 27;
        branchState = next % 128;
        if (next % 2 != 0) {
            // intern() returns the canonical String instance, so equal event names share one
            // object.
            this.owner.recordEvent(decode(5, null, null, "").intern(), event);
        } else {
            this.owner.recordEvent(decode(127, null, null, "").intern(), event);
        }
    }

    // Decodes an obfuscated string constant from the encoded bytes, chars or codes.
    private static String decode(int shift, int[] codes, String chars, String encoded) {
        try {
            int index = 0;
            // ISO-8859-1 maps each char below 256 to exactly one byte, so the byte count matches
            // the string length.
            byte[] bytes = encoded != null ? encoded.getBytes("ISO-8859-1") : null;
            char[] charArray = null;
            if (chars != null) {
                int next = origlLen + 5;
                branchState = next % 128;
                if (next % 2 == 0) {
                    charArray = chars.toCharArray();
                } else {
                    charArray = chars.toCharArray();
                    // Division by zero throws ArithmeticException on this branch.
                    int trap = 64 / 0;
                }
            }
            char[] table = charTable;
            int offset = charShift;
            // One mode runs, chosen in order: bytes when decodeBytes is set, then chars when
            // decodeChars is set, otherwise the int codes.
            if (decodeBytes) {
                int next = origlLen + 1;
                branchState = next % 128;
                int length = bytes.length;
                char[] result = new char[length];
                for (; index < length; index++) {
                    int step = origlLen + 85;
                    branchState = step % 128;
                    // Output slot index reads input slot length-1-index, so a 3-byte input is
                    // consumed in the order 2, 1, 0. Bytes are signed, so values above 127 give
                    // negative offsets before shift is added.
                    result[index] = (char) (table[bytes[(length - 1) - index] + shift] - offset);
                }
                return new String(result);
            } else if (decodeChars) {
                int length = charArray.length;
                char[] result = new char[length];
                for (int i = 0; i < length; i++) {
                    result[i] = (char) (table[charArray[(length - 1) - i] - shift] - offset);
                }
                return new String(result);
            } else {
                int length = codes.length;
                char[] result = new char[length];
                for (; index < length; index++) {
                    result[index] = (char) (table[codes[(length - 1) - index] - shift] - offset);
                }
                return new String(result);
            }
        } catch (Throwable thrown) {
            // Any failure, checked ones included, is rethrown unchanged rather than wrapped.
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to a type variable is erased, so a checked Throwable escapes without a throws
        // clause, and no return value is ever produced.
        throw (T) thrown;
    }
}

/*
 * A task that reports a failure to the client callback reached through owner.owner.callback. Its
 * message joins a decoded string, the numeric code, a second decoded string and the stored
 * message. The static decode helper copies a slice of charTable chosen by codes. It can then
 * rebuild the slice from per-char flag bits, rotate it, reverse it and subtract a constant. The
 * static counters are shared by all calls.
 */
package com.dralatec.traceback.adapters;

import com.dralatec.traceback.SafeRunnable;

final class ResponseCallback$1 extends SafeRunnable {
    private static int branchState;
    private static int branchSeed = 1;
    private static char[] charTable = "".toCharArray();
    /**
     * The code and message are captured when the task is created and joined into the failure text.
     */
    private int code;
    private String message;
    private ResponseCallback owner;
    private HttpResult result;

    ResponseCallback$1(ResponseCallback responseCallback, HttpResult httpResult, int i, String str) {
        super();
        this.owner = responseCallback;
        this.result = httpResult;
        this.code = i;
        this.message = str;
    }

    @Override
    public final void safeRun() {
        // Concatenation writes code in decimal, so 404 appears as those three digits, and a null
        // message appears as "null".
        this.owner.owner.callback.onFailure(this.result, decode("", false, new int[]{}).intern() + this.code + decode("", true, new int[]{}).intern() + this.message);
        int next = branchSeed + 101;
        branchState = next % 128;
        if (next % 2 == 0) {
            return;
        }
        // Calling through a null reference throws NullPointerException on this branch.
        ((ResponseCallback$1) null).baseHashCode();
    }

    // Decodes an obfuscated string constant from a slice of the char table.
    private static String decode(String flags, boolean reverse, int[] codes) {
        try {
            int next = branchState + 17;
            branchSeed = next % 128;
            int pos = 0;
            byte[] bytes = null;
            if (next % 2 == 0) {
                ((ResponseCallback$1) null).baseHashCode();
                if (flags != null) {
                    bytes = flags.getBytes("ISO-8859-1");
                }
            } else if (flags != null) {
                bytes = flags.getBytes("ISO-8859-1");
            }
            // codes carries four ints: the start and length of the slice in charTable, a value
            // subtracted from each output char, and a left-rotation count. For example, {10, 4, 0,
            // 1} copies table[10..13] and rotates it one place.
            int start = codes[0];
            int length = codes[1];
            int subtract = codes[2];
            int rotation = codes[3];
            char[] table = charTable;
            char[] source = new char[length];
            // arraycopy throws when start + length runs past the end of the table.
            System.arraycopy(table, start, source, 0, length);
            char[] decoded;
            if (bytes == null) {
                decoded = source;
            } else {
                decoded = new char[length];
                // With flags given, each flag byte supplies one bit, and each char becomes
                // source*2 + bit - previous result. Source 97, bit 1 and previous 0 give 195, and
                // every later char then depends on the one before.
                char previous = 0;
                for (int i = 0; i < length; i++) {
                    int step = branchState + 71;
                    branchSeed = step % 128;
                    if (bytes[i] == 1) {
                        int inner = branchSeed + 9;
                        branchState = inner % 128;
                        decoded[i] = (char) ((source[i] << 1) + 1 - previous);
                    } else {
                        decoded[i] = (char) ((source[i] << 1) - previous);
                    }
                    previous = decoded[i];
                }
            }
            if (rotation > 0) {
                int step = branchSeed + 13;
                branchState = step % 128;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                // With length 5 and rotation 2, chars 2..4 move to the front and chars 0..1 move
                // to the end.
                int split = length - rotation;
                System.arraycopy(copy, 0, decoded, split, rotation);
                System.arraycopy(copy, rotation, decoded, 0, split);
                int after = branchState + 107;
                branchSeed = after % 128;
            }
            char[] output;
            if (reverse) {
                int step = branchSeed + 25;
                branchState = step % 128;
                int i;
                if (step % 2 != 0) {
                    output = new char[length];
                    i = 1;
                } else {
                    output = new char[length];
                    i = 0;
                }
                for (; i < length; i++) {
                    // Reversal reads from the back, so decoded index length-1 lands in output
                    // index 0.
                    output[i] = decoded[(length - i) - 1];
                }
            } else {
                output = decoded;
            }
            if (subtract > 0) {
                int step = branchSeed + 123;
                branchState = step % 128;
                while (pos < length) {
                    int inner = branchSeed + 107;
                    branchState = inner % 128;
                    if (inner % 2 != 0) {
                        output[pos] >>= codes[2];
                        pos += 28;
                        continue;
                    }
                    // The subtraction comes after rotation and reversal, so changing the step
                    // order changes the result.
                    output[pos] -= codes[2];
                    pos++;
                }
            }
            return new String(output);
        } catch (Throwable thrown) {
            // Checked exceptions such as UnsupportedEncodingException pass through unchanged.
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Returns Object's identity hash, skipping any override.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}

/*
 * Reports activity start and stop to the owning EventRecord. Each callback builds a JSON object
 * naming the activity's class and records it under a name from the static decode helper. If the
 * put in buildActivityJson fails, it logs through Logger2 and still returns the object. The static
 * counters branchState and branchSeed are shared by every method and instance, and their parity
 * chooses the shift passed to decode.
 */
package com.dralatec.traceback.adapters;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

final class EventRecord$11 implements ActivityListener {
    private static int branchSeed = 1;
    private static int branchState;
    private static boolean decodeChars = true;
    private static boolean decodeBytes = true;
    private static int charShift = 82;
    private static char[] charTable = "".toCharArray();
    /**
     * Receives every lifecycle event; it is assigned only in the constructor.
     */
    private EventRecord owner;

    EventRecord$11(EventRecord eventRecord) {
        this.owner = eventRecord;
    }

    @Override
    public final void onStart(Activity activity) {
        // With branchState at its initial 0, next is 47, which is odd, so the first branch passes
        // shift 127 and branchSeed becomes 47.
        int next = branchState + 47;
        branchSeed = next % 128;
        if (next % 2 != 0) {
            this.owner.recordEvent(decode(null, 127, null, "").intern(), buildActivityJson(activity));
        } else {
            this.owner.recordEvent(decode(null, 84, null, "").intern(), buildActivityJson(activity));
        }
        int after = branchState + 71;
        branchSeed = after % 128;
        if (after % 2 != 0) {
            return;
        }
        // Division by zero throws ArithmeticException on this branch.
        int trap = 75 / 0;
    }

    @Override
    public final void onStop(Activity activity) {
        int next = branchSeed + 77;
        branchState = next % 128;
        // Unlike onStart, the stop event always uses shift 127, whatever the counter parity.
        this.owner.recordEvent(decode(null, 127, null, "").intern(), buildActivityJson(activity));
        int after = branchState + 97;
        branchSeed = after % 128;
        if (after % 2 != 0) {
            return;
        }
        // Calling through a null reference throws NullPointerException on this branch.
        ((EventRecord$11) null).baseHashCode();
    }

    private static JSONObject buildActivityJson(Activity activity) {
        JSONObject jSONObject = new JSONObject();
        try {
            // getClass().getName() gives the runtime class's binary name, so a subclass is
            // reported under its own name, not its base class.
            jSONObject.put(decode(null, 127, null, "").intern(), activity.getClass().getName());
            int next = branchState + 123;
            branchSeed = next % 128;
        } catch (JSONException e) {
            Logger2.errorUnchecked(decode(null, 127, null, "").intern(), decode(null, 127, null, "").intern());
        }
        int next = branchSeed + 77;
        branchState = next % 128;
        if (next % 2 != 0) {
            int trap = 74 / 0;
        }
        return jSONObject;
    }

    // Decodes an obfuscated string constant from the encoded bytes, chars or codes.
    private static String decode(String chars, int shift, int[] codes, String encoded) {
        try {
            int next = branchState + 19;
            branchSeed = next % 128;
            int index = 0;
            byte[] bytes = encoded != null ? encoded.getBytes("") : null;
            char[] charArray = chars != null ? chars.toCharArray() : null;
            char[] table = charTable;
            int offset = charShift;
            // The mode order matches the sibling helpers: bytes, then chars, then int codes, each
            // read back to front with shift applied and charShift subtracted from the table entry.
            if (decodeBytes) {
                int length = bytes.length;
                char[] result = new char[length];
                int pos = 0;
                while (pos < length) {
                    int step = branchSeed + 45;
                    branchState = step % 128;
                    if (step % 2 != 0) {
                        result[pos] = (char) (table[bytes[length * 1 >> pos] % shift] - offset);
                        pos += 64;
                        continue;
                    }
                    // For an input of length 4, output slot 0 reads input slot 3, so the table
                    // lookups come out in reversed input order.
                    result[pos] = (char) (table[bytes[(length - 1) - pos] + shift] - offset);
                    pos++;
                }
                return new String(result);
            } else if (decodeChars) {
                int length = charArray.length;
                char[] result = new char[length];
                int pos = 0;
                while (pos < length) {
                    int step = branchSeed + 29;
                    branchState = step % 128;
                    if (step % 2 != 0) {
                        result[pos] = (char) (table[charArray[(length + 0) / pos] << shift] >> offset);
                        pos += 7;
                        continue;
                    }
                    result[pos] = (char) (table[charArray[(length - 1) - pos] - shift] - offset);
                    pos++;
                }
                return new String(result);
            } else {
                int length = codes.length;
                char[] result = new char[length];
                for (; index < length; index++) {
                    // The code-array path touches no counters: each int minus shift indexes
                    // charTable, and charShift is subtracted from the entry.
                    result[index] = (char) (table[codes[(length - 1) - index] - shift] - offset);
                }
                return new String(result);
            }
        } catch (Throwable thrown) {
            // Failures, including checked exceptions from getBytes, propagate unchanged through
            // rethrow.
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast lets any Throwable escape as if it were unchecked.
        throw (T) thrown;
    }

    /**
     * Returns Object's identity hash, skipping any override in between.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}

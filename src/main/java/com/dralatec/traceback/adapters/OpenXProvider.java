/*
 * Implements the AdNetwork contract for the SDK whose settings class is OXSettings. It reports a
 * name built by decodeString, returns OXSettings as the SDK class, and returns null for the
 * identifiers, the adapter and the version name. Every method also steps the shared static
 * counters seqA and seqB: it adds a constant to one and stores the sum mod 128 in the other. Their
 * values therefore depend on the order of all earlier calls across the class.
 */
package com.dralatec.traceback.adapters;

import com.openx.view.plugplay.sdk.OXSettings;
import com.dralatec.traceback.IAgent;

public final class OpenXProvider implements AdNetwork {

    /**
     * Starts at 1 and stays in 0..127, because every write to it is a sum taken mod 128.
     */
    private static int seqA = 1;

    private static int seqB = 0;

    /**
     * Subtracted from every decoded char. With the offset of 175 used by getSdkName, the net shift
     * per char is 175 − 76 = 99.
     */
    private static int shiftKey = 76;

    @Override
    public String getSdkName() {
        int i = seqB + 65;
        seqA = i % 128;
        // Requests 38 chars, shifted by 99, rotated left by 12 and then reversed. intern returns
        // the pooled instance, so repeated calls yield the same String object.
        String result = decodeString(true, 12,
                "", 38, 175).intern();

        int j = seqA + 109;
        seqB = j % 128;
        if (j % 2 != 0) {
            int length = ((Object[]) null).length;
            return result;
        }
        return result;
    }

    @Override
    public Class getSdkClass() {
        int i = seqB + 123;
        seqA = i % 128;
        Class sdkClass = OXSettings.class;

        int j = seqB + 37;
        seqA = j % 128;
        return sdkClass;
    }

    @Override
    public AdapterInfo getIdentifiers() {
        int i = seqA + 77;
        seqB = i % 128;

        int j = seqA + 75;
        seqB = j % 128;
        return null;
    }

    @Override
    public Adapter2 createAdapter(IAgent iAgent) {
        int i = seqA + 27;
        seqB = i % 128;

        int j = seqB + 61;
        seqA = j % 128;

        return null;
    }

    @Override
    public String getVersionName() {
        int i = seqA + 37;
        seqB = i % 128;

        int j = seqA + 3;
        seqB = j % 128;
        if (j % 2 == 0) return null;
        else {
            int length = ((Object[]) null).length;
            return null;
        }
    }

    // Shifts each char by offset minus shiftKey, then optionally rotates and reverses the result.
    private static String decodeString(boolean reverse, int rotation, String string, int count, int offset) {
        int i = seqA + 3;
        seqB = i % 128;
        if (i % 2 != 0) {
            ((Object) null).hashCode();
        }
        char[] chars = string != null ? string.toCharArray() : null;
        char[] decoded = new char[count];
        for (int k = 0; k < count; k++) {
            // The cast back to char wraps the sum modulo 65536, so large offsets cannot overflow
            // into an exception.
            decoded[k] = (char) (chars[k] + offset);
            decoded[k] -= shiftKey;
        }


        // Rotates left by rotation places. For example, with count 5 and rotation 2, "abcde"
        // becomes "cdeab". A rotation larger than count makes arraycopy throw.
        if (rotation > 0) {
            char[] skc = new char[count];
            // The copy is needed because both later arraycopy calls write into decoded while
            // reading the original order from skc.
            System.arraycopy(decoded, 0, skc, 0, count);
            System.arraycopy(skc, 0, decoded, count - rotation, rotation);
            System.arraycopy(skc, rotation, decoded, 0, count - rotation);
            int k = seqA + 11;
            seqB = k % 128;
        }

        char[] result = decoded;
        if (reverse) {
            result = new char[count];
            int o = 0;
            while (o < count) {
                int k = seqA + 73;
                seqB = k % 128;
                if (k % 2 != 0) {
                    result[o] = decoded[count * o >> 1];
                    o += 85;
                } else {
                    // Mirrors the index so that output position o takes input position count − o −
                    // 1. For example, with count 3, "abc" becomes "cba".
                    result[o] = decoded[count - o - 1];
                    o++;
                }
            }

        }
        return new String(result);
    }
}

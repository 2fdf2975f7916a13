/*
 * Provides the AdNetwork entry for the AppTracker library. It reports an SDK name that decode
 * builds at run time, the AppTracker class, and null for the other values on the paths that
 * complete. Every method first steps the shared stateA and stateB counters, and the parity of that
 * sum picks the branch. Because of this, which branch runs depends on how many calls to any method
 * here came before.
 */
package com.dralatec.traceback.adapters;

import com.apptracker.android.track.AppTracker;
import com.dralatec.traceback.IAgent;

public final class AppTrackerAdapter implements AdNetwork {
    /**
     * Used by decode: each char gets delta added and then this offset taken away, so it moves by
     * delta - offset in total.
     */
    private static int offset = 124;
    /**
     * Counters shared by every method and by decode. Each update stores a sum modulo 128, so both
     * stay in 0..127.
     */
    private static int stateA = 0;
    private static int stateB = 1;

    @Override
    public String getSdkName() {
        // The parity of this sum picks the decode arguments. An even sum gives a net char shift of
        // 222 - 124 = 98. An odd sum gives 1109 - 124 = 985.
        int n = stateB + 77;
        stateA = n % 128;
        int shift;
        int length;
        int delta;
        if (n % 2 == 0) {
            shift = 35;
            length = 39;
            delta = 222;
        } else {
            shift = 8;
            length = 30;
            delta = 1109;
        }
        // decode is called with reversed false, so only the per-char shift and the rotation apply.
        // intern returns the pooled String instance.
        String name = decode(false, shift, "", length, delta).intern();
        n = stateA + 55;
        stateB = n % 128;
        n %= 2;
        return name;
    }

    @Override
    public Class getSdkClass() {
        int n = stateA + 89;
        stateB = n % 128;
        n %= 2;
        // The class literal needs the AppTracker library on the classpath when this line runs.
        Class cls = AppTracker.class;
        n = stateB + 105;
        stateA = n % 128;
        if (n % 2 != 0) {
            try {
                Object[] array = null;
                int length = array.length;
            } catch (Throwable t) {
                throw t;
            }
        }
        return cls;
    }

    @Override
    public AdapterInfo getIdentifiers() {
        int n = stateA + 39;
        stateB = n % 128;
        if (n % 2 == 0) {
            try {
                int i = 37 / 0;
            } catch (Throwable t) {
                throw t;
            }
        }
        // This path returns null, so callers must handle a missing identifier set.
        return null;
    }

    @Override
    public AdAdapter createAdapter(IAgent agent) {
        int n = stateA + 41;
        stateB = n % 128;
        if (n % 2 == 0) {
            try {
                int i = 68 / 0;
            } catch (Throwable t) {
                throw t;
            }
        }
        n = stateA + 63;
        stateB = n % 128;
        n %= 2;
        // This path returns null, so no adapter is created for this network.
        return null;
    }

    @Override
    public String getVersionName() {
        int n = stateB + 59;
        stateA = n % 128;
        n %= 2;
        if (n == 0) {
            // An even sum returns null as the version name.
            return null;
        }
        try {
            int i = 16 / 0;
            return null;
        } catch (Throwable t) {
            throw t;
        }
    }

    // Decodes an encoded string constant: shifts each char, rotates the result and optionally reverses it.
    private static String decode(boolean reversed, int shift, String str, int length, int delta) {
        int n = stateA + 47;
        stateB = n % 128;
        n %= 2;
        // str must hold at least length chars, because the loop reads chars[0] through
        // chars[length - 1].
        char[] chars = str != null ? str.toCharArray() : null;
        char[] decoded = new char[length];
        int j = 0;
        n = 0;
        // Each output char is chars[n] + delta - offset, cut to 16 bits by the cast. For example,
        // with delta 222 the char 'A' (65) becomes 65 + 222 - 124 = 163.
        while (n < length) {
            decoded[n] = (char) (chars[n] + delta);
            decoded[n] = (char) (decoded[n] - offset);
            n++;
            int step = stateB + 13;
            stateA = step % 128;
            step %= 2;
        }
        char[] result;
        // Rotates left by shift through a temporary copy. With length 5 and shift 2, "abcde"
        // becomes "cdeab". shift must not exceed length, or the copy lengths go negative and
        // arraycopy throws.
        if (shift > 0) {
            n = stateA + 87;
            stateB = n % 128;
            n %= 2;
            result = new char[length];
            System.arraycopy(decoded, 0, result, 0, length);
            System.arraycopy(result, 0, decoded, length - shift, shift);
            System.arraycopy(result, shift, decoded, 0, length - shift);
        }
        // When reversed is set, the rotated chars are read back to front into a new array. The
        // counter step inside does not change the text.
        if (reversed) {
            n = stateB + 71;
            stateA = n % 128;
            if (n % 2 != 0) {
            }
            result = new char[length];
            while (j < length) {
                result[j] = decoded[(length - j) - 1];
                j++;
            }
        } else {
            result = decoded;
        }
        return new String(result);
    }
}

/*
 * Wraps a ConfigStore and a JSON settings object from the base class so callers can read names,
 * labels, a count, a limit and two boolean switches. The list and number getters delegate to
 * getStore(), while the boolean getters look up keys in getJson() whose text is rebuilt at call
 * time by decrypt. Every getter also advances two static counters shared by all instances, and
 * their parity picks between branches that yield the same store value.
 */
package com.dralatec.traceback.adapters;

import java.util.List;

/**
 * {@code TracebackConfig} is a JSON based settings implementation for Traceback.
 */

public final class TracebackConfig extends JsonSettingsBase {
    /**
     * Combined into every output character by decrypt in both of its loop branches, together with
     * cipherMask and cipherOffset.
     */
    private static long cipherFactor = 0;
    private static int cipherMask = 719461187;
    private static char cipherOffset = 0;
    // Rolling counters that pick between equivalent branches.
    private static int stepParity;
    /**
     * Starts at 1, and each update stores a value modulo 128, so with the small positive steps
     * used here both counters stay in 0..127.
     */
    private static int stepCount = 1;

    public TracebackConfig(ConfigStore configStore) {
        // The store must be set here because the list and number getters read it through
        // getStore() with no later setup step.
        setStore(configStore);
    }

    /**
     * @return config name
     */
    public final List<String> getNames() {
        int i = stepCount + 43;
        stepParity = i % 128;
        int i1 = i % 2;
        List<String> list = getStore().getNames();
        // From the initial state, i is 1+43=44 so stepParity becomes 44, then i2 is 49, stepCount
        // becomes 49, and the odd value makes the check below true, so the list is returned
        // directly.
        int i2 = stepParity + 5;
        stepCount = i2 % 128;
        if ((i2 % 2 == 0 ? 1 : 0) != 1) {
            return list;
        }
        try {
            int i3 = 50 / 0;
            return list;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * @return config count
     */
    public final int getCount() {
        int i = stepParity + 39;
        stepCount = i % 128;
        int i1;
        // Both branches read the same getCount() value, and the parity of i only decides which
        // path runs.
        if ((i % 2 == 0 ? 23 : 33) != 23) {
            i1 = getStore().getCount();
        } else {
            i1 = getStore().getCount();
            try {
                int i2 = 61 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return i1;
    }

    /**
     * @return config labels
     */
    public final List<String> getLabels() {
        int i = stepCount + 79;
        stepParity = i % 128;
        int i1 = i % 2;
        List<String> list = getStore().getLabels();
        int i2 = stepCount + 45;
        stepParity = i2 % 128;
        // The same store list is returned on either path, and only the counter updates differ.
        if ((i2 % 2 != 0 ? 10 : 95) != 95) {
            try {
                int i3 = 80 / 0;
                return list;
            } catch (Throwable e) {
                throw e;
            }
        }
        return list;
    }

    /**
     * @return config limit
     */
    public final int getLimit() {
        int i = stepParity + 39;
        stepCount = i % 128;
        int i1;
        // Parity works as in getCount, and the later update of stepParity does not change the
        // returned limit.
        if ((i % 2 == 0 ? 81 : 20) != 81) {
            i1 = getStore().getLimit();
        } else {
            i1 = getStore().getLimit();
            try {
                int i2 = 99 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int i2 = stepCount + 97;
        stepParity = i2 % 128;
        int i3 = i2 % 2;
        return i1;
    }

    /**
     * @return the configured switch value
     */
    public final boolean isEnabled() {
        int i = stepCount + 19;
        stepParity = i % 128;
        // An even i passes 0 to decrypt and falls back to true, while an odd i passes 1 and falls
        // back to false, so the key text and the default both depend on the counter.
        boolean z = (i % 2 != 0 ? 16 : 51) != 16
                ? getJson()
                .optBoolean(decrypt('\u7664', "\0\0\0\0", "\u6327\ua85e\uc72c\u85cb", "\u193e\ua770\u641c\u2776", 0)
                .intern(), true)
                : getJson()
                .optBoolean(decrypt('\u7664', "\0\0\0\0", "\u6327\ua85e\uc72c\u85cb", "\u193e\ua770\u641c\u2776", 1)
                .intern(), false);
        int i1 = stepCount + 115;
        stepParity = i1 % 128;
        int i2 = i1 % 2;
        return z;
    }

    /**
     * @return true if active
     */
    public final boolean isActive() {
        int i = stepParity + 107;
        stepCount = i % 128;
        // Both paths decode the key with the same arguments, and only the fallback changes: true
        // for an odd i and false for an even one.
        return (i % 2 == 0 ? 66 : 56) != 66
                ? getJson()
                .optBoolean(decrypt('\u175a', "\0\0\0\0", "\u6e70\uaa01\u021e\u6159", "\u18e1\u54be\u5a27\u2817", 0)
                .intern(), true)
                : getJson()
                .optBoolean(decrypt('\u175a', "\0\0\0\0", "\u6e70\uaa01\u021e\u6159", "\u18e1\u54be\u5a27\u2817", 0)
                .intern(), false);
    }

    // Decodes an obfuscated string constant.
    private static String decrypt(char c, String s, String s1, String s2, int i) {
        Object o = s1;
        Object o1 = s;
        // s2 needs at least four characters, because index 0 is changed below and the loop reads
        // positions (i4+3)%4.
        char[] cs = (char[]) (s2 != null ? s2.toCharArray() : s2);
        int i1 = 39;
        if (s1 != null) {
            o = s1.toCharArray();
            int i2 = stepCount + 39;
            stepParity = i2 % 128;
            int i3 = i2 % 2;
        }
        char[] cs1 = (char[]) o;
        if (s != null) {
            int i2 = stepCount + 55;
            stepParity = i2 % 128;
            if ((i2 % 2 == 0 ? 98 : i1) != 98) {
                o1 = s.toCharArray();
                try {
                    ((TracebackConfig) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                o1 = s.toCharArray();
            }
        }
        char[] cs2 = (char[]) o1;
        // The loop mutates these copies through CharMixer.mix, while the arrays built from the
        // arguments stay unchanged.
        char[] cs3 = (char[]) cs.clone();
        char[] cs4 = (char[]) cs2.clone();
        cs3[0] = (char) (c ^ cs3[0]);
        // Index 2 must exist in s, so s needs at least three characters, and i shifts that one
        // character of the key.
        cs4[2] += (char) i;
        // The result has one character for each character of s1, and an empty s1 yields an empty
        // string.
        int length = cs1.length;
        char[] cs5 = new char[length];
        int i2 = stepCount + 115;
        stepParity = i2 % 128;
        int i3 = i2 % 2;
        int i4 = 0;
        // The loop runs while i4 is less than length.
        while ((i4 < length ? 0 : 1) == 0) {
            int i5 = stepCount + 27;
            stepParity = i5 % 128;
            if (i5 % 2 != 0) {
                CharMixer.mix(cs3, cs4, i4);
                cs5[i4] = (char) (int) (((cs1[i4] ^ cs3[i4 + 2 >> 5]) * cipherFactor | cipherMask) + cipherOffset);
                i4 += 100;
                continue;
            }
            CharMixer.mix(cs3, cs4, i4);
            cs5[i4] = (char) (int) (cs1[i4] ^ cs3[(i4 + 3) % 4] ^ cipherFactor ^ cipherMask ^ cipherOffset);
            i4++;
        }
        return new String(cs5);
    }

    /**
     * Returns the hash code from the superclass implementation and does not depend on any override
     * in this class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}

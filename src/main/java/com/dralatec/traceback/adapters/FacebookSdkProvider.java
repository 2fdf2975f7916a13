package com.dralatec.traceback.adapters;

import com.facebook.ads.AdSettings;
import com.dralatec.traceback.IAgent;

/**
 * Serves the AdNetwork data for the SDK whose marker class is AdSettings, building each string
 * with decode and interning it. decode starts from one character and adds successive deltas read
 * backwards from bytes, or from table when bytes is null, each xor-ed with a mask, so every
 * character depends on all those before it. counter and index are static, shared with decode and
 * rewritten as sums mod 128, and their parity chooses argument sets in getSdkName and index forms
 * in decode. createAdapter and getVersionName pass identical arguments to decode, so the adapter
 * receives the same string that getVersionName returns.
 */
public final class FacebookSdkProvider implements AdNetwork {
    private static int counter = 1;
    private static int index;
    /**
     * Fallback source of lengths and deltas, read only when bytes is null.
     */
    private static short[] table;
    /**
     * Added to lengthBase in decode, and also to any length read from the tables.
     */
    private static int offset = 6;
    private static byte[] bytes = {};
    /**
     * Added to position when indexing bytes or table; seedB is added to first to give the first
     * character.
     */
    private static int seedA = 1898226878;
    private static int seedB = 1083292261;

    @Override
    public final String getSdkName() {
        int i = index + 35;
        counter = i % 128;
        // With index 0, i is 35, which is odd, so the second call (mask 0, delta 0, lengthBase 21)
        // runs; an even sum picks the first call.
        return ((i % 2 == 0 ? 0 : 1) != 1 ? decode(-1083292162, (byte) 1, -1898226878, (short) 1, 64)
                : decode(-1083292162, (byte) 0, -1898226878, (short) 0, 21)).intern();
    }

    /**
     * Returns the class object of the sdk
     */
    @Override
    public final Class getSdkClass() {
        int i = index + 23;
        counter = i % 128;
        if ((i % 2 == 0 ? 50 : 49) == 50) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return AdSettings.class;
    }

    @Override
    public final AdapterInfo getIdentifiers() {
        AdapterInfo adapterInfo = new AdapterInfo(decode(-1083292162, (byte) 0, -1898226852, (short) 0, 13).intern(),
                decode(-1083292212, (byte) 0, -1898226834, (short) 0, -3).intern());
        int i2 = index + 125;
        counter = i2 % 128;
        if ((i2 % 2 == 0 ? 81 : 65) != 65) {
            try {
                int length = ((Object[]) null).length;
                return adapterInfo;
            } catch (Throwable e) {
                throw e;
            }
        }
        return adapterInfo;
    }

    /**
     * Creates an instance of the adapter for the particular sdk
     */
    @Override
    public final Adapter2 createAdapter(IAgent agent) {
        Adapter2 adapter = new FacebookAdapter(decode(-1083292159, (byte) 0, -1898226832, (short) 0, 2).intern(),
                agent);
        int i = counter + 9;
        index = i % 128;
        int cond = i % 2;
        return adapter;
    }

    @Override
    public final String getVersionName() {
        int i = counter + 27;
        index = i % 128;
        int cond = i % 2;
        String intern = decode(-1083292159, (byte) 0, -1898226832, (short) 0, 2).intern();
        int i2 = index + 71;
        counter = i2 % 128;
        int cond2 = i2 % 2;
        return intern;
    }

    // Decodes an obfuscated string constant by accumulating table deltas onto a start char.
    private static String decode(int first, byte mask, int position, short delta, int lengthBase) {
        StringBuilder collector = new StringBuilder();
        // This is the number of characters produced; for example, getSdkName's lengthBase of 64
        // gives 70.
        int length = lengthBase + offset;
        int adjust = 0;
        int charIndex = 1;
        int fromTable;
        // Only a computed length of exactly -1 causes the real length to be read from the tables
        // instead.
        if ((length == -1 ? 0 : 1) != 0) {
            fromTable = 0;
        } else {
            int i = counter + 11;
            index = i % 128;
            int cond = i % 2;
            int i2 = counter + 1;
            index = i2 % 128;
            if (i2 % 2 != 0) {}
            fromTable = 1;
        }
        if (fromTable != 0) {
            if (FacebookSdkProvider.bytes != null) {
                int i = counter + 15;
                index = i % 128;
                // Parity picks bytes[seedA + position] or bytes[position % seedA], and the byte
                // read plus offset becomes the new length.
                length = (byte) (((i % 2 != 0 ? 1 : 0) != 1 ? FacebookSdkProvider.bytes[seedA + position]
                        : FacebookSdkProvider.bytes[position % seedA]) + offset);
            } else {
                length = (short) (table[seedA + position] + offset);
            }
        }
        // A zero or negative length skips all appends, so decode returns an empty string.
        if ((length > 0 ? 25 : 82) == 25) {
            int i = index + 35;
            counter = i % 128;
            int cond = i % 2;
            // pos starts at the last delta and walks down; for lengthBase 64 and position
            // -1898226878 it is -1898226878 + 68 + 1898226878 = 68, plus 1 only when the length
            // came from the tables.
            int pos = position + length - 2 + seedA + ((fromTable != 0 ? 0 : 1) != 1 ? 1 : adjust);
            // The first character is first + seedB truncated to 16 bits and needs no delta.
            char out = (char) (first + seedB);
            collector.append(out);
            for (; charIndex < length; charIndex++) {
                byte[] bytes = FacebookSdkProvider.bytes;
                int nextPos;
                short xor;
                if (bytes != null) {
                    nextPos = pos - 1;
                    xor = (byte) (bytes[pos] + delta);
                } else {
                    short[] shorts = table;
                    nextPos = pos - 1;
                    xor = (short) (shorts[pos] + delta);
                }
                // Each delta, sign-extended from a byte or short, is xor-ed with mask and added to
                // the previous character, so a change to one delta shifts every later character.
                out += xor ^ mask;
                pos = nextPos;
                collector.append(out);
            }
        }
        String output = collector.toString();
        int ind = index + 81;
        counter = ind % 128;
        int cond = ind % 2;
        return output;
    }
}

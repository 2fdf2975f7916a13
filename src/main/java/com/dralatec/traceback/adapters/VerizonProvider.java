/*
 * Implements AdNetwork for the VASAds SDK class. It takes its name, identifiers, adapter tag and
 * version from decode and wraps the agent in a VerizonAdapter. The static cursor and index start
 * at 1 and 0; each method sets one from the other plus a constant modulo 128 and branches on the
 * parity. decode treats the first input char as a seed and XORs each later char with its position
 * times the seed and with the low 16 bits of key.
 */
package com.dralatec.traceback.adapters;

import com.dralatec.traceback.IAgent;
import com.pelvatix.ads.VASAds;

public final class VerizonProvider implements AdNetwork {

    private static int cursor = 1;
    private static int index = 0;

    @Override
    public final String getSdkName() {
        int i = cursor + 47;
        index = i % 128;
        String decoded;
        // With the starting cursor of 1, i is 48, which is even, so the 'S' test holds and a first
        // call takes this branch.
        if ((i % 2 != 0 ? 6 : 'S') == 'S') {
            decoded = decode("").intern();
        }
        else {
            decoded = decode("").intern();
            try {
                int i2 = 86 / 0;
            }
            finally {
            }
        }
        int i3 = cursor + 35;
        index = i3 % 128;
        int i4 = i3 % 2;
        return decoded;
    }

    @Override
    public final Class getSdkClass() {
        int i = index + 101;
        cursor = i % 128;
        int i1 = i % 2;
        int i2 = cursor + 37;
        index = i2 % 128;
        if (i2 % 2 != 0) {
            try {
                ((VerizonProvider) null).hashCode();
                return VASAds.class;
            }
            finally {
            }
        }
        else {
            return VASAds.class;
        }
    }

    @Override
    public final AdapterInfo getIdentifiers() {
        AdapterInfo info = new AdapterInfo(decode("").intern(), decode("").intern());
        int i = index + 23;
        cursor = i % 128;
        if ((i % 2 != 0 ? '0' : '6') == '0') {
            return info;
        }
        try {
            int length = ((Object[]) null).length;
            return info;
        }
        finally {
        }
    }

    @Override
    public final AgentAdapter createAdapter(IAgent agent) {
        // The adapter is created before the parity test, so every return hands back this same
        // object.
        VerizonAdapter adapter = new VerizonAdapter(decode("").intern(), agent);
        int i = cursor + 3;
        index = i % 128;
        if (i % 2 == 0) {
            return adapter;
        }
        try {
            int length = ((Object[]) null).length;
            return adapter;
        }
        finally {
        }
    }

    @Override
    public final String getVersionName() {
        int i = index + 99;
        cursor = i % 128;
        String decoded;
        if ((i % 2 == 0 ? '\r' : 'b') != 'b') {
            decoded = decode("").intern();
            try {
                int i2 = 90 / 0;
            }
            finally {
            }
        }
        else {
            decoded = decode("").intern();
        }
        int i3 = cursor + 121;
        index = i3 % 128;
        int i4 = i3 % 2;
        return decoded;
    }

    // Decodes an obfuscated string literal.
    private static String decode(String str) {
        char[] charArray;
        // A null str leaves charArray null, so reading the seed below throws NullPointerException.
        int i = index + 7;
        cursor = i % 128;
        int i2 = i % 2;
        if ((str != null ? 'I' : '?') == 'I') {
            charArray = str.toCharArray();
            int i3 = index + 83;
            cursor = i3 % 128;
            int i4 = i3 % 2;
        }
        else {
            charArray = null;
        }
        char c = charArray[0];
        char[] decoded = new char[(charArray.length - 1)];
        int i5 = 1;
        while (true) {
            // '0' marks that positions remain; the loop is left only through the return once i5
            // reaches the input length.
            if ((i5 < charArray.length ? '0' : 26) == '0') {
                int i6 = cursor + 11;
                index = i6 % 128;
                if (i6 % 2 == 0) {
                    // Input position i5 fills output slot i5 - 1 because input slot 0 holds the
                    // seed. For example, i5 = 1 with seed 5 XORs input[1] with 5 and with key.
                    decoded[i5 - 1] = (char) (charArray[i5] ^ (i5 * c) ^ key);
                    i5++;
                } else {
                    decoded[i5 / 1] = (char) ((charArray[i5] | (i5 - c)) ^ key);
                    i5 += 18;
                }
            } else {
                return new String(decoded);
            }
        }
    }

    /**
     * Only the low 16 bits of key reach the output, because each result is cast to char.
     */
    private static long key = -1415012822620775045L;
}

/*
 * Implements AdNetwork for the SDK whose entry class is CTService. getSdkClass returns that class
 * and getSdkName builds its name through decode, while getIdentifiers, createAdapter and
 * getVersionName return null. Every method moves the shared static counters cursor and index by a
 * fixed step modulo 128, and the parity of the new value picks the branch that runs. decode feeds
 * a four-slot state and counter pair through CharMixer.mix and XORs each character with the slot
 * mix has just written.
 */
package com.dralatec.traceback.adapters;

import com.cloudtech.ads.core.CTService;
import com.dralatec.traceback.IAgent;

public final class CloudTechProvider implements AdNetwork {

    /**
     * cursor and index are shared by every method and by decode. Each update adds a constant and
     * keeps the result modulo 128, so later branches depend on which calls came before.
     */
    private static int cursor = 1;
    private static int index = 0;

    @Override
    public final String getSdkName() {
        int i = cursor + 125;
        index = i % 128;
        int i2 = i % 2;
        String decoded = decode("\0\0\0\0", 0, "", (char) 17693, "").intern();
        int i3 = cursor + 75;
        index = i3 % 128;
        // With the starting cursor of 1, index becomes 126 and i3 is 76, which is even, so a first
        // call returns here.
        if ((i3 % 2 != 0 ? false : true)) {
            return decoded;
        }
        try {
            int length = ((Object[]) null).length;
            return decoded;
        }
        finally {
        }
    }

    @Override
    public final Class getSdkClass() {
        int i = cursor + 3;
        index = i % 128;
        int i2 = i % 2;
        Class sdkClass = CTService.class;
        int i3 = index + 53;
        cursor = i3 % 128;
        int i4 = i3 % 2;
        return sdkClass;
    }

    @Override
    public final AdapterInfo getIdentifiers() {
        int i = cursor + 69;
        index = i % 128;
        if (i % 2 != 0) {
            try {
                int i2 = 10 / 0;
            }
            finally {
            }
        }
        // No AdapterInfo is built, so this provider reports null identifiers.
        return null;
    }

    @Override
    public final AgentAdapter createAdapter(IAgent agent) {
        int i = cursor + 33;
        index = i % 128;
        if ((i % 2 != 0 ? true : false)) {
            try {
                int i2 = 17 / 0;
            }
            finally {
            }
        }
        int i3 = cursor + 105;
        index = i3 % 128;
        if (!(i3 % 2 != 0)) {
            return null;
        }
        try {
            int length = ((Object[]) null).length;
            return null;
        }
        finally {
        }
    }

    @Override
    public final String getVersionName() {
        int i = cursor + 19;
        index = i % 128;
        if (i % 2 != 0) {
            try {
                int i2 = 93 / 0;
            }
            finally {
            }
        }
        return null;
    }

    // Decodes an obfuscated string literal.
    private static String decode(String counters, int i, String encoded, char c, String state) {
        char[] stateChars;
        char[] encodedChars;
        char[] counterChars;
        if ((state != null ? true : false)) {
            int i2 = cursor + 93;
            index = i2 % 128;
            int i3 = i2 % 2;
            stateChars = state.toCharArray();
        } else {
            stateChars = null;
        }
        if (encoded != null) {
            encodedChars = encoded.toCharArray();
        } else {
            encodedChars = null;
        }
        if ((counters != null)) {
            counterChars = counters.toCharArray();
        } else {
            counterChars = null;
        }
        // These are working copies that mix overwrites as it runs. A null state or counters fails
        // here, and both need at least four chars because mix indexes them modulo 4.
        char[] mixState = (char[]) stateChars.clone();
        char[] mixCounters = (char[]) counterChars.clone();
        // The seed c is folded into state slot 0 and i is added to counter slot 2 before the loop;
        // the char cast keeps only the low 16 bits of each sum.
        mixState[0] = (char) (mixState[0] ^ c);
        mixCounters[2] = (char) (mixCounters[2] + i);
        int length = encodedChars.length;
        char[] result = new char[length];
        int i4 = 0;
        while (i4 < length) {
            int i5 = cursor + 49;
            index = i5 % 128;
            if ((i5 % 2 != 0 ? (char) 7 : '(') != '(') {
                CharMixer.mix(mixState, mixCounters, i4);
                result[i4] = (char) ((encodedChars[i4] | mixState[(i4 - 3) % 2]) % mask - offset - salt);
                i4 += 64;
            } else {
                CharMixer.mix(mixState, mixCounters, i4);
                // mix for position i4 writes slot (i4 + 3) % 4, which is the slot read here, so
                // each output char is XORed with the freshly mixed value and with mask, offset and
                // salt. For example, at i4 = 0 mix reads state[0] and counters[2] and writes slot
                // 3.
                result[i4] = (char) (encodedChars[i4] ^ mixState[(i4 + 3) % 4] ^ mask ^ offset ^ salt);
                i4++;
            }
        }
        String decoded = new String(result);
        int i6 = index + 75;
        cursor = i6 % 128;
        int i7 = i6 % 2;
        return decoded;
    }

    private static int offset = 0;
    private static char salt = 28698;
    private static long mask = 0;
}

/*
 * Groups two AdNetwork implementations: one reports SmaatoSdk as its SDK class and the other
 * reports Values. Each nested class decodes its name, identifiers, adapter argument and version
 * through its own private decodeString at call time. Each class keeps its own seqA and seqB
 * counters, which every call steps mod 128. createAdapter wraps a decoded string and the caller's
 * IAgent in a NetworkAdapters type.
 */
package com.dralatec.traceback.adapters;

import com.smaato.sdk.core.SmaatoSdk;
import com.smaato.soma.bannerutilities.constant.Values;
import com.dralatec.traceback.IAgent;

import java.io.UnsupportedEncodingException;

public final class SdkProviders {

    public static final class SmaatoSdkProvider implements AdNetwork {
        /**
         * charTable is the pool from which decodeString copies slices. seqA and seqB are this
         * class's own counters, separate from those of the other providers.
         */
        private static char[] charTable = new char[] {}; private static int seqA = 1; private static int seqB = 0;

        @Override
        public String getSdkName() {
            int i = seqA + 19;
            seqB = i % 128;
            String result = decodeString("", new int[] { }, true).intern();
            int j = seqA + 93;
            seqB = j % 128;
            if (j % 2 == 0) {
                return result;
            }
            int length = ((Object[]) null).length;
            return result;
        }

        @Override
        public Class getSdkClass() {
            int i = seqB + 15;
            seqA = i % 128;
            if (i % 2 == 0) {
                ((Object) null).hashCode();
            }

            return SmaatoSdk.class;
        }

        @Override
        public AdapterInfo getIdentifiers() {
            // Both constructor arguments come from decodeString. Java evaluates them left to
            // right, so the counter updates inside the decoder happen in that order.
            AdapterInfo info = new AdapterInfo(decodeString("", new int[]{}, true).intern(),
                    decodeString("", new int[]{}, true).intern());
            int i = seqB + 85;
            seqA = i % 128;
            return info;

        }

        @Override
        public Adapter2 createAdapter(IAgent agent) {
            // The adapter receives the decoded string together with the agent the caller passed
            // in. No other state of the provider is handed over.
            Adapter2 adapter = new NetworkAdapters.SmaatoAdapter(decodeString("", new int[]{}, true).intern(), agent);
            int i = seqA + 63;
            seqB = i % 128;
            return adapter;
        }

        @Override
        public String getVersionName() {
            int i = seqB + 43;
            seqA = i % 128;
            String result = decodeString("", new int[]{}, true).intern();

            int j = seqA + 75;
            seqB = j % 128;
            return result;

        }

        // keys holds {offset into charTable, count, value to subtract, rotation}.
        private static String decodeString(String string, int[] keys, boolean reverse) {
            byte[] token = null;
            if (string != null) {
                int i = seqB + 79;
                seqA = i % 128;
                try {
                    // When string is non-null, its bytes later choose per position whether an
                    // extra 1 is added during mixing.
                    token = string.getBytes("");
                } catch (UnsupportedEncodingException e) {
                    // sneakyThrow rethrows the checked exception unchanged. The throw keyword in
                    // front of it only satisfies the compiler's flow analysis.
                    throw sneakyThrow(e);
                }
                if (i % 2 == 0) {
                    ((Object) null).hashCode();
                }
            }
            int i = 0;
            // The four settings are read in a fixed order, so keys must hold at least four entries
            // or indexing throws.
            int offset = keys[i];
            int p = keys[++i];
            int length = keys[++i];
            int n = keys[++i];
            final char[] chars = new char[p];
            // Copies p chars starting at offset. An offset + p past the end of charTable makes
            // arraycopy throw.
            System.arraycopy(charTable, offset, chars, 0, p);
            char[] mask;
            if (token != null) {
                mask = new char[p];
                char previous = 0;
                // Each output char is twice the source char minus the previous output char, plus 1
                // where the token byte is 1. For example, chars {5, 7} with tokens {1, 0} give 11,
                // then 14 − 11 = 3. token must hold at least p bytes.
                for (int q = 0; q < p; q = q + 1) {
                    if (token[q] == 1) {
                        int k = seqB + 81;
                        seqA = k % 128;
                        mask[q] = (char)((2 * chars[q]) + 1 - previous);
                    } else {
                        mask[q] = (char)((2 * chars[q]) - previous);
                    }
                    previous = mask[q];
                }
            } else {
                mask = chars;
            }
            // Uses the same left rotation as the other decoder. For example, with p 4 and n 1,
            // "abcd" becomes "bcda".
            if (n > 0) {
                char[] sc = new char[p];
                System.arraycopy(mask, 0, sc, 0, p);
                System.arraycopy(sc, 0, mask, p - n, n);
                System.arraycopy(sc, n, mask, 0, p - n);
            }
            char[] maskx;
            if (reverse) {
                maskx = new char[p];
                for (int r = 0; r < p; r++) {
                    maskx[r] = mask[p - r - 1];
                }
                mask = maskx;
            }
            if (length > 0) {
                int j = seqB + 87;
                seqA = j % 128;
                // When j is even, the loop starts at index 1 and leaves the first char unadjusted.
                // For example, subtracting 3 from {10, 10} gives {10, 7}.
                int start = j % 2 == 0 ? 1 : 0;
                for (int q = start; q < p; q++) {
                    mask[q] -= keys[2];
                }
            }
            return new String(mask);
        }

        // Rethrows a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    } 

    public static final class SmaatoSomaProvider implements AdNetwork {
        /**
         * key1c, key3 and key2 are XOR-ed into every output char on top of the per-position key
         * char. seqA and seqB are this class's own counters.
         */
        private static char key1c = '\u80b7'; private static long key3 = 0L; private static int key2 = 0; private static int seqA = 0; private static int seqB = 1;

        @Override
        public String getSdkName() {
            int i = seqB + 21; seqA = i % 128; String result = decodeString("\0\0\0\0", -1720319733, "", '\0', "").intern();
            int j = seqB + 105; seqA = j % 128; if (j % 2 != 0) { int length = ((Object[]) null).length; return result; }
            return result;
        }

        @Override
        public Class getSdkClass() {
            int i = seqA + 73; seqB = i % 128; Class sdkClass = Values.class; if (i % 2 == 0) { int zero = 38 / 0; } return sdkClass;
        }

        @Override
        public AdapterInfo getIdentifiers() {

            AdapterInfo info = new AdapterInfo(decodeString("\0\0\0\0", 726094008, "", '\u0d0a', "").intern(),
                    decodeString("\0\0\0\0", -116597439, "", '\u920c', "").intern());
            int i = seqB + 93; seqA = i % 128; return info;
        }

        @Override
        public Adapter2 createAdapter(IAgent agent) {
            // This decoder call uses the same arguments as the one in getVersionName.
            Adapter2 adapter = new NetworkAdapters.SomaAdapter(decodeString("\0\0\0\0", 0, "", '\u2463', "").intern(), agent);
            int i = seqB + 31; seqA = i % 128; if (i % 2 != 0) { ((Object) null).hashCode(); } return adapter;
        }

        @Override
        public String getVersionName() {
            int i = seqB + 81; seqA = i % 128; String result = decodeString("\0\0\0\0", 0, "", '\u2463', "").intern();
            int j = seqA + 107; seqB = j % 128; if (j % 2 != 0) return result; else { int zero = 19 / 0; return result; }

        }

        // Each output char is the input char XOR-ed with a key state that CharMixer advances per position.
        private static String decodeString(String string, int k, String string2, char c, String string3) {
            char[] keyChars = null;
            if (string3 != null) {
                int i = seqA + 79; seqB = i % 128; keyChars = string3.toCharArray();
                if (i % 2 == 0) { ((Object) null).hashCode(); }
            }
            char[] dataChars = null;
            if (string2 != null) {
                dataChars = string2.toCharArray();
                int i = seqB + 55; seqA = i % 128;
            }
            char[] seedChars = null;
            if (string != null) {
                int i = seqB + 73; seqA = i % 128; seedChars = string.toCharArray();
                if (i % 2 != 0) { ((Object) null).hashCode(); }
            }
            // Working on clones means CharMixer.mix changes only local copies and never the arrays
            // made from the arguments. A null key or seed string makes clone throw.
            char[] key = keyChars.clone();
            char[] seed = seedChars.clone();
            // c is folded into the first key char, and k is added to the third seed char. The char
            // cast keeps only the low 16 bits of k.
            key[0] = (char) (c ^ key[0]);
            seed[2] += (char) k;
            int length = dataChars.length;
            char[] result = new char[length];
            int m = seqA + 75; seqB = m % 128;
            for (int i = 0; i < length; i++) {
                CharMixer.mix(key, seed, i);
                // The key index cycles through 3, 0, 1, 2 as i increases, so key must hold at
                // least four chars whenever the data string is non-empty. The output has exactly
                // as many chars as the data.
                result[i] = (char) (dataChars[i] ^ key[(i + 3) % 4] ^ key3 ^ key2 ^ key1c);
            }
            return new String(result);
        }
    } 

}

/*
 * Groups three AdNetwork descriptors for Unity SDKs, each with its own static counters and its own
 * string decoder. UnityAdsDescriptor reports the UnityAds class and null for identifiers, adapter
 * and version. UnityServicesDescriptor and UnityAdUnitDescriptor decode their name, identifiers
 * and version, and each creates its matching adapter from UnityAdapters with a decoded string and
 * the agent. The decoders work differently: one uses a key mixed through CharMixer, one uses a
 * CharPermutation plus a four-char key prefix, and one XORs a shared table with an index-scaled
 * long key.
 */
package com.dralatec.traceback.adapters;

import com.dralatec.traceback.IAgent;
import com.unity3d.ads.adunit.AdUnitActivity;
import com.unity3d.ads2.UnityAds;
import com.unity3d.services.UnityServices;

/**
 * Descriptors for Unity network ad providers.
 */
public final class UnityNetworkDescriptors {

    /**
     * Unity Ads entry: only the name and class are reported, and every other member returns null.
     */
    public static final class UnityAdsDescriptor implements AdNetwork {

        // Branch state of the obfuscated control flow; some values make a call fail on purpose.
        private static int flowState;
        private static int keyInt;
        private static int flowSeed = 1;
        /**
         * Together with keyInt and keyChar, this is XORed into every decoded char.
         */
        private static long keyLong;
        private static char keyChar = '\u5363';

        @Override public final String getSdkName() {
            int state = flowSeed + 75;
            flowState = state % 128;
            String name = decodeString("", 205095761, "", '\0', "").intern();
            state = flowState + 25;
            flowSeed = state % 128;
            if (state % 2 == 0) {
                ((UnityAdsDescriptor) null).superHashCode();
            }
            return name;
        }

        @Override public final Class getSdkClass() {
            int state = flowSeed + 73;
            flowState = state % 128;
            if (state % 2 != 0) {
                ((UnityAdsDescriptor) null).superHashCode();
            }
            state = flowSeed + 107;
            flowState = state % 128;
            return UnityAds.class;
        }

        @Override public final AdapterInfo getIdentifiers() {
            int state = flowState + 67;
            flowSeed = state % 128;
            if (state % 2 == 0) {
                ((UnityAdsDescriptor) null).superHashCode();
            }
            state = flowSeed + 101;
            flowState = state % 128;
            return null;
        }

        @Override public final Adapter2 createAdapter(IAgent agent) {
            int state = flowSeed + 47;
            flowState = state % 128;
            if (state % 2 != 0) {
                ((UnityAdsDescriptor) null).superHashCode();
            }
            return null;
        }

        @Override public final String getVersionName() {
            int state = flowSeed + 123;
            flowState = state % 128;
            if (state % 2 != 0) {
                ((UnityAdsDescriptor) null).superHashCode();
            }
            return null;
        }

        // Decodes an obfuscated string constant.
        private static String decodeString(String seed, int offset, String data, char mask, String key) {
            char[] keyChars = null;
            if (key != null) {
                int state = flowState + 57;
                flowSeed = state % 128;
                keyChars = key.toCharArray();
                if (state % 2 == 0) {
                    ((UnityAdsDescriptor) null).superHashCode();
                }
            }
            char[] dataChars = null;
            if (data != null) {
                int state = flowState + 19;
                flowSeed = state % 128;
                dataChars = data.toCharArray();
            }
            char[] seedChars = null;
            if (seed != null) {
                seedChars = seed.toCharArray();
                int state = flowState + 27;
                flowSeed = state % 128;
            }
            // Working copies are changed during the decode, so the char arrays built from the
            // arguments stay as they were. The key needs at least one char and the seed at least
            // three.
            char[] mixKey = keyChars.clone();
            char[] mixSeed = seedChars.clone();
            // mask is folded into the first key char and offset into the third seed char before
            // any mixing.
            mixKey[0] = (char) (mask ^ mixKey[0]);
            mixSeed[2] += (char) offset;
            int length = dataChars.length;
            char[] result = new char[length];
            for (int i = 0; i < length; i++) {
                // CharMixer.mix runs before each char, with the working arrays and the index.
                CharMixer.mix(mixKey, mixSeed, i);
                // Each output char uses one key slot: (i + 3) % 4 picks 3 for i = 0, then 0, 1 and
                // 2, then repeats. The long result is cut to its low 16 bits.
                result[i] = (char) (int) (dataChars[i] ^ mixKey[(i + 3) % 4] ^ keyLong ^ keyInt ^ keyChar);
            }
            String decoded = new String(result);
            int state = flowSeed + 101;
            flowState = state % 128;
            return decoded;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Unity Services entry: the name, both identifiers, the adapter argument and the version are
     * all decoded from the shared key.
     */
    public static final class UnityServicesDescriptor implements AdNetwork {

        // Branch state of the obfuscated control flow; some values make a call fail on purpose.
        private static int flowState;
        private static int flowSeed = 1;
        /**
         * Serves both as the permutation key and as the per-index XOR factor.
         */
        private static long key = 435856701911985240L;

        @Override public final String getSdkName() {
            int state = flowState + 23;
            flowSeed = state % 128;
            String str = decodeString("").intern();
            state = flowState + 51;
            flowSeed = state % 128;
            return str;
        }

        @Override public final Class getSdkClass() {
            int state = flowSeed + 109;
            flowState = state % 128;
            if (state % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            state = flowSeed + 35;
            flowState = state % 128;
            return UnityServices.class;
        }

        @Override public final AdapterInfo getIdentifiers() {
            AdapterInfo adapterInfo = new AdapterInfo(decodeString("").intern(), decodeString("").intern());
            int state = flowState + 89;
            flowSeed = state % 128;
            if (state % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return adapterInfo;
        }

        @Override public final Adapter2 createAdapter(IAgent agent) {
            // The adapter gets its decoded string and the agent; a new one is made on every call.
            UnityAdapters.UnityServicesAdapter unityServicesAdapter = new UnityAdapters.UnityServicesAdapter(decodeString("").intern(), agent);
            int state = flowState + 15;
            flowSeed = state % 128;
            return unityServicesAdapter;
        }

        @Override public final String getVersionName() {
            int state = flowSeed + 59;
            flowState = state % 128;
            String str = decodeString("").intern();
            state = flowState + 31;
            flowSeed = state % 128;
            return str;
        }

        // Decodes an obfuscated string constant; the first four decoded chars are the key.
        private static String decodeString(String data) {
            char[] chars = null;
            if (data != null) {
                int state = flowSeed + 39;
                flowState = state % 128;
                chars = data.toCharArray();
            }
            // The first four chars of the permuted array act as a key and are not part of the
            // returned text.
            char[] decoded = CharPermutation.permute(key, chars);
            int state = flowSeed + 59;
            flowState = state % 128;
            for (int i = 4; i < decoded.length; i++) {
                // Char i is XORed with key char i % 4 and with (i - 4) * key, cut to 16 bits. For
                // i = 4 the long term is 0, and for i = 5 it is key itself.
                decoded[i] = (char) (int) (decoded[i] ^ decoded[i % 4] ^ (i - 4) * key);
            }
            // Drops the four key chars. The permuted array needs at least four chars, or the count
            // goes negative.
            return new String(decoded, 4, decoded.length - 4);
        }
    }

    /**
     * Unity ad-unit entry: it reports AdUnitActivity, and every string is a slice of the shared
     * table.
     */
    public static final class UnityAdUnitDescriptor implements AdNetwork {

        // Branch state of the obfuscated control flow; some values make a call fail on purpose.
        private static int flowState;
        private static int flowSeed = 1;
        /**
         * Holds every encoded string end to end. The calls read 0..36, 37..58, 59..61, 62..72, and
         * 73..80 or 94..157.
         */
        private static char[] table = {};
        private static long key = 3675991470500746420L;

        @Override public final String getSdkName() {
            int state = flowSeed + 73;
            flowState = state % 128;
            String str = decodeString('\ud849', 0, 37).intern();
            state = flowSeed + 55;
            flowState = state % 128;
            if (state % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return str;
        }

        @Override public final Class getSdkClass() {
            int state = flowSeed + 51;
            flowState = state % 128;
            state = flowSeed + 69;
            flowState = state % 128;
            return AdUnitActivity.class;
        }

        @Override public final AdapterInfo getIdentifiers() {
            // The two identifiers are the table slices 37..58 and 59..61.
            AdapterInfo adapterInfo = new AdapterInfo(decodeString('\0', 37, 22).intern(), decodeString('\0', 59, 3).intern());
            int state = flowState + 103;
            flowSeed = state % 128;
            if (state % 2 == 0) {
                int quotient = 2 / 0;
            }
            return adapterInfo;
        }

        @Override public final Adapter2 createAdapter(IAgent agent) {
            UnityAdapters.UnityAdUnitAdapter unityAdUnitAdapter = new UnityAdapters.UnityAdUnitAdapter(decodeString('\0', 62, 11).intern(), agent);
            int state = flowState + 5;
            flowSeed = state % 128;
            return unityAdUnitAdapter;
        }

        @Override public final String getVersionName() {
            int state = flowState + 63;
            flowSeed = state % 128;
            int offset;
            int length;
            if (state % 2 == 0) {
                offset = 94;
                length = 64;
            } else {
                offset = 73;
                length = 8;
            }
            return decodeString('\u85fd', offset, length).intern();
        }

        // Decodes an obfuscated string constant from the shared table.
        private static String decodeString(char mask, int offset, int length) {
            int state = flowSeed + 15;
            flowState = state % 128;
            char[] chars = new char[length];
            for (int i = 0; i < length; i++) {
                state = flowState + 83;
                flowSeed = state % 128;
                // For i = 0 the key term is 0, so the first char is just the table entry XOR mask.
                // Later chars also XOR in the low 16 bits of i * key.
                chars[i] = (char) (int) (table[offset + i] ^ i * key ^ mask);
            }
            return new String(chars);
        }
    }
}

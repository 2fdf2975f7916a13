/*
 * Groups three AdNetwork implementations, each bound to a different imported SDK class. Each class
 * passes its string literals through its own private decode, and createAdapter wraps the decoded
 * tag and the agent in the matching VungleAdapters type. Each class keeps its own static cursor
 * and index, moved by a constant modulo 128 on every call, and their parity picks branches. The
 * first two decoders XOR each char with a position-scaled seed and a long key; the third runs the
 * CharMixer keystream.
 */
package com.dralatec.traceback.adapters;

import com.dralatec.traceback.IAgent;
import com.vungle.publisher.VunglePub;
import com.vungle.warren.VungleApiClient;

public final class ProviderStrings {

    /**
     * Provider for VungleApiClient from the warren package; its name, identifiers, adapter tag and
     * version all come from decode.
     */
    public static final class VungleWarrenProvider implements AdNetwork {

        /**
         * Several methods declare a local named cursor that shadows this field, so the field is
         * only written through the qualified name VungleWarrenProvider.cursor.
         */
        private static int cursor = 0;
        private static int index = 1;

        @Override
        public final String getSdkName() {
            // With index at 1, the local is 60 and the field becomes 60; because 60 is even, a
            // first call takes the first branch.
            int cursor = index + 59;
            VungleWarrenProvider.cursor = cursor % 128;
            String decoded;
            if (cursor % 2 == 0) {
                decoded = decode("").intern();
            }
            else {
                decoded = decode("").intern();
                try {
                    ((VungleWarrenProvider) null).hashCode();
                }
                finally {
                };
            }
            return decoded;
        }

        @Override
        public final Class getSdkClass() {
            int cursor = index + 17;
            VungleWarrenProvider.cursor = cursor % 128;
            if (cursor % 2 != 0) {
                try {
                    int i = 54 / 0;
                }
                finally {
                }
            }
            int i2 = VungleWarrenProvider.cursor + 51;
            VungleWarrenProvider.index = i2 % 128;
            if (i2 % 2 != 0) {
                return VungleApiClient.class;
            }
            try {
                int length = ((Object[]) null).length;
                return VungleApiClient.class;
            }
            finally {
            }
        }

        @Override
        public final AdapterInfo getIdentifiers() {
            AdapterInfo info = new AdapterInfo(decode("").intern(), decode("").intern());
            int q = cursor + 71;
            VungleWarrenProvider.index = q % 128;
            int r = q % 2;
            return info;
        }

        @Override
        public final AgentAdapter createAdapter(IAgent agent) {
            // The adapter is built before the parity test, so decode runs once on every call.
            VungleAdapters.WarrenAdapter adapter = new VungleAdapters.WarrenAdapter(decode("").intern(), agent);
            int i = cursor + 71;
            VungleWarrenProvider.index = i % 128;
            if ((i % 2 == 0) ? false : true) {
                return adapter;
            }
            try {
                ((VungleWarrenProvider) null).hashCode();
                return adapter;
            }
            finally {
            }
        }

        @Override
        public final String getVersionName() {
            int cursor = index + 21;
            VungleWarrenProvider.cursor = cursor % 128;
            int i = cursor % 2;
            String decoded = decode("").intern();
            int i2 = VungleWarrenProvider.cursor + 107;
            VungleWarrenProvider.index = i2 % 128;
            if (i2 % 2 != 0) {
                return decoded;
            }
            try {
                int i3 = 26 / 0;
                return decoded;
            }
            finally {
            }
        }

        // Decodes an obfuscated string literal.
        private static String decode(String str) {
            // source starts as the String itself and is replaced by its char array only on the
            // branch taken. The cast below needs that replacement, and a null str leaves source
            // null. For example, when called from a first getSdkName, cursor is 60 and i is 173,
            // which is odd, so str is converted directly.
            Object source = str;
            int i = cursor + 113;
            index = i % 128;
            if (i % 2 != 0) {
                if (str != null) {
                    source = str.toCharArray();
                }
            }
            else {
                boolean notNull = false;
                try {
                    ((VungleWarrenProvider) null).hashCode();
                    if (str != null) {
                        notNull = true;
                    }
                }
                finally {
                }
                if (notNull) {
                    source = str.toCharArray();
                }
            }
            char[] charArray = (char[]) source;
            // The first char is the seed and is not copied, so the result is one char shorter than
            // the input, and any input needs at least one char.
            char c = charArray[0];
            char[] decoded = new char[(charArray.length - 1)];
            for (int i2 = 1; i2 < charArray.length; i2++) {
                // Each char is XORed with its position times the seed and with key, and the char
                // cast keeps the low 16 bits. For example, position 2 with seed 3 contributes 6
                // before the key is applied.
                decoded[i2 - 1] = (char) (charArray[i2] ^ (((char) i2) * c) ^ key);
            }
            String result = new String(decoded);
            int i3 = cursor + 83;
            index = i3 % 128;
            int i4 = i3 % 2;
            return result;
        }

        /**
         * Only the low 16 bits of key affect the output, since each result is cast to char.
         */
        private static long key = 1267738593705208006L;
    }

    /**
     * Provider for com.vungle.warren.network.VungleApiClient; its strings use the same per-char
     * rule as VungleWarrenProvider but a different key.
     */
    public static final class VungleNetworkProvider implements AdNetwork {

        private static int cursor = 0;
        private static int index = 1;

        @Override
        public final String getSdkName() {
            // With index at 1, the local cursor is 84, which is even, so a first call takes the
            // first branch.
            int cursor = index + 83;
            VungleNetworkProvider.cursor = cursor % 128;
            String decoded;
            if (!((cursor % 2 != 0) ? true : false)) {
                decoded = decode("").intern();
            }
            else {
                decoded = decode("").intern();
                try {
                    int length = ((Object[]) null).length;
                }
                finally {
                }
            }
            int i = index + 111;
            VungleNetworkProvider.cursor = i % 128;
            int i2 = i % 2;
            return decoded;
        }

        @Override
        public final Class getSdkClass() {
            int cursor = index + 19;
            VungleNetworkProvider.cursor = cursor % 128;
            Class sdkClass;
            if (((cursor % 2 == 0) ? 88 : 41) == 41) {
                sdkClass = com.vungle.warren.network.VungleApiClient.class;
                try {
                    int length = ((Object[]) null).length;
                }
                finally {
                }
            }
            else {
                sdkClass = com.vungle.warren.network.VungleApiClient.class;
            }
            int i = index + 29;
            VungleNetworkProvider.cursor = i % 128;
            int i2 = i % 2;
            return sdkClass;
        }

        @Override
        public final AdapterInfo getIdentifiers() {
            AdapterInfo info = new AdapterInfo(decode("").intern(), decode("").intern());
            int i = cursor + 101;
            VungleNetworkProvider.index = i % 128;
            if ((i % 2 == 0) ? true : false) {
                try {
                    int i1 = 62 / 0;
                    return info;
                }
                finally {
                }
            }
            else {
                return info;
            }
        }

        @Override
        public final AgentAdapter createAdapter(IAgent agent) {
            VungleAdapters.NetworkAdapter adapter = new VungleAdapters.NetworkAdapter(decode("").intern(), agent);
            int i = cursor + 49;
            VungleNetworkProvider.index = i % 128;
            int i1 = i % 2;
            return adapter;
        }

        @Override
        public final String getVersionName() {
            int i = cursor + 115;
            VungleNetworkProvider.index = i % 128;
            int i1 = i % 2;
            String decoded = decode("").intern();
            int i2 = index + 47;
            VungleNetworkProvider.cursor = i2 % 128;
            if (i2 % 2 == 0) {
                return decoded;
            }
            try {
                ((VungleNetworkProvider) null).hashCode();
                return decoded;
            }
            finally {
            }
        }

        // Decodes an obfuscated string literal.
        private static String decode(String str) {
            // Unlike the warren decoder, this one converts any non-null str on every path. A null
            // str leaves charArray null, so reading the seed below throws NullPointerException.
            char[] charArray;
            int i = index + 19;
            cursor = i % 128;
            int i2 = i % 2;
            if (str == null) {
                charArray = null;
            }
            else {
                charArray = str.toCharArray();
            }
            char c = charArray[0];
            char[] decoded = new char[(charArray.length - 1)];
            int i3 = cursor + 69;
            index = i3 % 128;
            int i4 = i3 % 2;
            // This is the same rule as VungleWarrenProvider.decode with a different key; the
            // product i5 * c here equals the char-cast form while i5 stays within char range.
            for (int i5 = 1; i5 < charArray.length; i5++) {
                decoded[i5 - 1] = (char) (charArray[i5] ^ (i5 * c) ^ key);
            }
            return new String(decoded);
        }

        private static long key = -870314691771929970L;
    }

    /**
     * Provider for VunglePub; its decode takes the five-argument keystream form, so every call
     * site passes a seed and a shift along with the strings.
     */
    public static final class VunglePubProvider implements AdNetwork {

        private static int cursor = 0;
        private static int index = 1;

        @Override
        public final String getSdkName() {
            int cursor = index + 41;
            VunglePubProvider.cursor = cursor % 128;
            if (cursor % 2 != 0) {
            }
            // Both outcomes of the parity test above reach this single decode call.
            return decode("", 0, "", (char) 7027, "").intern();
        }

        @Override
        public final Class getSdkClass() {
            int cursor = index + 37;
            VunglePubProvider.cursor = cursor % 128;
            Class sdkClass;
            if ((cursor % 2 == 0) ? true : false) {
                sdkClass = VunglePub.class;
            }
            else {
                sdkClass = VunglePub.class;
                try {
                    ((VunglePubProvider) null).hashCode();
                }
                finally {
                }
            }
            return sdkClass;
        }

        @Override
        public final AdapterInfo getIdentifiers() {
            // The two decode calls use different shift and seed values. Because shift is added to
            // counter slot 2 and cast to char, only its value modulo 65536 matters.
            AdapterInfo info = new AdapterInfo(decode("", 0, "", (char) 0, "").intern(), decode("", 2054413376, "", (char) 19149, "").intern());
            int q = cursor + 23;
            VunglePubProvider.index = q % 128;
            int r = q % 2;
            return info;
        }

        @Override
        public final AgentAdapter createAdapter(IAgent agent) {
            int i = 2058941182;
            VungleAdapters.PubAdapter adapter = new VungleAdapters.PubAdapter(decode("", i, "", (char) 0, "").intern(), agent);
            int next = cursor + 25;
            VunglePubProvider.index = next % 128;
            int q = next % 2;
            return adapter;
        }

        @Override
        public final String getVersionName() {
            int i = cursor + 115;
            VunglePubProvider.index = i % 128;
            // shift is 1 when i is even and 0 otherwise, so the result depends on the counter
            // parity at call time. If cursor is still 0, i is 115, which is odd, so shift is 0.
            return decode("", (i % 2 == 0) ? 1 : 0, "", (char) 8480, "").intern();
        }

        // Decodes an obfuscated string literal.
        private static String decode(String counters, int shift, String encoded, char seed, String state) {
            char[] encodedChars;
            char[] counterChars;
            char[] stateChars = state != null ? state.toCharArray() : null;
            if (encoded != null) {
                int i2 = index + 117;
                cursor = i2 % 128;
                if ((i2 % 2 != 0) ? true : false) {
                    encodedChars = encoded.toCharArray();
                    try {
                        ((VunglePubProvider) null).hashCode();
                    }
                    finally {
                    }
                }
                else {
                    encodedChars = encoded.toCharArray();
                }
            }
            else {
                encodedChars = null;
            }
            if (counters == null) {
                counterChars = null;
            }
            else {
                counterChars = counters.toCharArray();
                int i3 = cursor + 97;
                index = i3 % 128;
                int i4 = i3 % 2;
            }
            // As in CloudTechProvider.decode, state and counters must be non-null and hold at
            // least four chars; mix overwrites these clones.
            char[] mixState = (char[]) stateChars.clone();
            char[] mixCounters = (char[]) counterChars.clone();
            mixState[0] = (char) (mixState[0] ^ seed);
            mixCounters[2] = (char) (mixCounters[2] + shift);
            int length = encodedChars.length;
            char[] result = new char[length];
            // Each position first mixes and then XORs with the slot mix has just written, (i5 + 3)
            // % 4, so the result is as long as encoded.
            for (int i5 = 0; i5 < length; i5++) {
                int q = index + 95;
                cursor = q % 128;
                int r = q % 2;
                CharMixer.mix(mixState, mixCounters, i5);
                // salt is an int and key a long, so the XOR is computed as a long and cast to
                // char, which keeps only the low 16 bits.
                result[i5] = (char) (encodedChars[i5] ^ mixState[(i5 + 3) % 4] ^ key ^ salt ^ mask);
            }
            return new String(result);
        }

        private static int salt = 1090102865;
        private static long key = 0;
        private static char mask = 0;
    }
}

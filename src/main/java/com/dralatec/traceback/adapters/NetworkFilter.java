/*
 * Holds a key, a list of accepted values and an enabled flag read from a ConfigParser, and tests a
 * JSONObject by whether its value under that key is in the list. Two nested AdNetwork providers
 * follow. AppLovinProvider rebuilds its strings from slices of a static char table.
 * AppLovinAlProvider returns null for identifiers, adapter and version. Each provider has its own
 * static stateIndex and counter, which every method sets from each other plus a constant modulo
 * 128, so calls on one provider affect only that provider's later parity checks.
 */
package com.dralatec.traceback.adapters;

import com.dralatec.traceback.IAgent;
import com.upsight.mediation.al.sdk.AppLovinSdk;

import java.util.List;

import org.json.JSONObject;

public final class NetworkFilter {

    private String key;
    private List<String> values;
    private boolean enabled;

    /**
     * Leaves key and values null and enabled false.
     */
    public NetworkFilter() {}

    /**
     * Reads the parser's name, keys and list flag once, at construction.
     */
    public NetworkFilter(ConfigParser parser) {
        key = parser.getName();
        values = parser.getKeys();
        enabled = parser.getHasList();
    }

    /**
     * opt yields null for an absent key, so an absent key matches only if the list contains null.
     * contains uses equals, so a number 5 does not match the string "5".
     */
    public final boolean matches(JSONObject details) {
        return values.contains(details.opt(key));
    }

    /**
     * Mirrors the parser's getHasList value captured at construction.
     */
    public final boolean isEnabled() {
        return enabled;
    }

    /**
     * getSdkClass here returns com.applovin.sdk.AppLovinSdk, not the imported mediation class that
     * AppLovinAlProvider returns.
     */
    public static final class AppLovinProvider implements AdNetwork {

        private static int stateIndex = 1;
        private static char[] charTable = {
        };
        private static int counter = 0;

        @Override
        public final String getSdkName() {
            stateIndex = (counter + 83) % 128;
            int v = (counter + 83) % 2;
            // The int array supplies table start, output length, a value to subtract and a
            // rotation, in that order; decodeString reads its first four entries.
            String result = decodeString("", new int[]{
            }, true).intern();
            int v2 = stateIndex + 121;
            counter = v2 % 128;
            if ((v2 % 2 != 0)) {
                int unused = 92 / 0;
            }
            return result;
        }

        @Override
        public final Class getSdkClass() {
            int v = (stateIndex + 107);
            counter = v % 128;
            int v2 = v % 2;
            if (v2 != 0) {
                ((AppLovinProvider) null).superHashCode();
            }
            // The fully qualified name selects this class instead of the imported class with the
            // same simple name.
            return com.applovin.sdk.AppLovinSdk.class;
        }

        @Override
        public final AdapterInfo getIdentifiers() {
            AdapterInfo info = new AdapterInfo(decodeString("", new int[]{}, true).intern(), decodeString("", new int[]{}, true).intern());
            int v = counter + 3;
            stateIndex = v % 128;
            int v2 = v % 2;
            if (v2 == 0) {
                ((AppLovinProvider) null).superHashCode();
            }
            return info;
        }

        @Override
        public final Adapter2 createAdapter(IAgent agent) {
            AppLovinAdapter appLovinAdapter = new AppLovinAdapter(decodeString("", new int[]{}, true).intern(), agent);
            counter = (stateIndex + 69) % 128;
            int v = (stateIndex + 69) % 2;
            if (v != 0) {
                int unused = 0 / 0;
            }
            return appLovinAdapter;
        }

        @Override
        public final String getVersionName() {
            counter = (stateIndex + 119) % 128;
            int v = (stateIndex + 119) % 2;
            return decodeString("", new int[]{}, true).intern();
        }

        // Decodes an obfuscated string from a slice of the character table
        private static String decodeString(String str, int[] params, boolean reverse) {
            try {
                // A non-null str supplies one flag byte per output position and must be at least
                // as long as the output; conversion errors are rethrown unchecked by the catch.
                byte[] decodeBytes = str != null ? str.getBytes("") : null;
                int count = params[0];
                int count1 = params[1];
                int offset = params[2];
                int shift = params[3];

                char[] chars = new char[count1];
                // Copies params[1] chars starting at params[0], so charTable must hold start +
                // length entries.
                System.arraycopy(charTable, count, chars, 0, count1);
                char[] decodeBuf;
                if (decodeBytes != null) {
                    int previous = 0;
                    decodeBuf = new char[count1];
                    for (int i = 0; i < count1; i++) {
                        // Each char is twice the table char, plus one when the flag byte is 1,
                        // minus the previous output. Example: table chars 50 and 60 with flags 1
                        // and 0 give 101, then 120 - 101 = 19.
                        if (decodeBytes[i] == 1) {
                            decodeBuf[i] = (char) (((chars[i] << 1) + 1) - previous);
                            stateIndex = (counter + 89) % 128;
                            int parity = (counter + 89) % 2;
                        } else {
                            decodeBuf[i] = (char) ((chars[i] << 1) - previous);
                        }
                        previous = decodeBuf[i];
                    }
                } else {
                    decodeBuf = chars;
                }

                // Rotates left by shift. For example, length 5 with shift 2 turns abcde into
                // cdeab; shift must not exceed the length.
                if (shift > 0) {
                    char[] temp = new char[count1];
                    System.arraycopy(decodeBuf, 0, temp, 0, count1);
                    int len = count1 - shift;
                    System.arraycopy(temp, 0, decodeBuf, len, shift);
                    System.arraycopy(temp, shift, decodeBuf, 0, len);
                }

                char[] decodeReverseBuf;
                // A true reverse selects the reversed copy; false keeps the rotated buffer as is.
                if ((reverse ? 8 : 0) == 0) {
                    decodeReverseBuf = decodeBuf;
                } else {
                    decodeReverseBuf = new char[count1];
                    for (int i2 = 0; i2 < count1; i2++) {
                        decodeReverseBuf[i2] = decodeBuf[(count1 - i2) - 1];
                        stateIndex = (counter + 5) % 128;
                        int parity3 = (counter + 5) % 2;
                    }
                }

                // The subtraction of params[2] runs only when that value is positive.
                if ((offset > 0 ? '%' : 0) != 0) {
                    counter = (stateIndex + 37) % 128;
                    int parity4 = (stateIndex + 37) % 2;
                    for (int i3 = 0; i3 < count1; i3++) {
                        decodeReverseBuf[i3] = (char) (decodeReverseBuf[i3] - params[2]);
                    }
                }
                return new String(decodeReverseBuf);
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Only getSdkName and getSdkClass return values; getIdentifiers, createAdapter and
     * getVersionName return null, so callers must accept null from those three.
     */
    public static final class AppLovinAlProvider implements AdNetwork {

        private static int stateIndex = 1;
        /**
         * Subtracted from every char in decodeString.
         */
        private static int offset = 86;
        private static int counter = 0;

        @Override
        public final String getSdkName() {
            stateIndex = (counter + 59) % 128;
            int v = (counter + 59) % 2;
            // Decodes 0x28 (40) chars with delta 0xb7 (183), so each char becomes input + 183 - 86
            // = input + 97, then is rotated left by 30 and reversed.
            String name = decodeString(true, 30, "", 0x28, 0xb7).intern();
            stateIndex = (counter + 81) % 128;
            int v2 = (counter + 81) % 2;
            return name;
        }

        @Override
        public final Class getSdkClass() {
            stateIndex = (counter + 125) % 128;
            int v = (counter + 125) % 2;
            Class<AppLovinSdk> cls = AppLovinSdk.class;
            int parity = (stateIndex + 41);
            counter = (parity) % 128;
            boolean b = (parity % 2 != 0);
            if (b) {
                ((AppLovinAlProvider) null).superHashCode();
            }
            return cls;
        }

        @Override
        public final AdapterInfo getIdentifiers() {
            counter = (stateIndex + 65) % 128;
            int v = (stateIndex + 65) % 2;
            stateIndex = (counter + 41) % 128;
            int parity = (counter + 41) % 2;
            return null;
        }

        @Override
        public final Adapter2 createAdapter(IAgent agent) {
            stateIndex = (counter + 43) % 128;
            int v = (counter + 43) % 2;
            if (v == 0) {
                int unused = 77 / 0;
            }
            return null;
        }

        @Override
        public final String getVersionName() {
            stateIndex = (counter + 117) % 128;
            int v = (counter + 117) % 2;
            counter = (stateIndex + 5) % 128;
            int v2 = (stateIndex + 5) % 2;
            return null;
        }

        // Decodes an obfuscated string by shifting, rotating and optionally reversing its chars
        private static String decodeString(boolean reverse, int shift, String str, int length, int delta) {
            char[] chars = null;
            if (str != null) {
                int v = stateIndex + 39;
                counter = v % 128;
                chars = str.toCharArray();
                if (v % 2 != 0) {
                    int unused = ((Object[]) null).length;
                }
            }
            char[] decodeBuf = new char[length];
            for (int i4 = 0; i4 < length; i4++) {
                // The net change per char is delta minus offset, so str must hold at least length
                // chars.
                decodeBuf[i4] = (char) ((chars[i4] + delta));
                decodeBuf[i4] = (char) (decodeBuf[i4] - offset);
            }

            // The test is true exactly when shift > 0, and then rotates left by shift, in the same
            // way as AppLovinProvider.
            if ((shift > 0 ? (char) 0 : 1) == 0) {
                stateIndex = (counter + 115) % 128;
                int parity2 = (counter + 115) % 2;
                char[] decodeInternalBuf = new char[length];
                System.arraycopy(decodeBuf, 0, decodeInternalBuf, 0, length);
                int splitIndex = length - shift;
                System.arraycopy(decodeInternalBuf, 0, decodeBuf, splitIndex, shift);
                System.arraycopy(decodeInternalBuf, shift, decodeBuf, 0, splitIndex);
            }

            // Without reverse the rotated buffer is returned; otherwise a reversed copy is built.
            if (!reverse) {
                return new String(decodeBuf);
            }
            char[] decodeReverseBuf = new char[length];
            for (int i7 = 0; i7 < length; i7++) {
                decodeReverseBuf[i7] = decodeBuf[(length - i7) - 1];
            }
            return new String(decodeReverseBuf);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }
}

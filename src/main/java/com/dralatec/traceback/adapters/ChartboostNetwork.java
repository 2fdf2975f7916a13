/*
 * Implements AdNetwork for the Chartboost SDK. getSdkClass returns Chartboost.class directly, and
 * every string (SDK name, identifier pair, adapter label, version) comes from the private decode
 * routine. Each method, decode included, also advances the shared static counters stateA and
 * stateB by adding a constant and reducing modulo 128. Their values therefore depend on how many
 * calls were made and in what order, and they feed the parity tests of later calls. decode builds
 * its characters from its arguments, the CharMixer key schedule and the static seed, salt and
 * mask.
 */
package com.dralatec.traceback.adapters;

import com.chartboost.sdk.Chartboost;
import com.dralatec.traceback.IAgent;

public final class ChartboostNetwork implements AdNetwork {
    private static char mask;
    /**
     * stateA and stateB are written by every method; they start non-negative and each update adds
     * a positive constant then takes % 128, so both stay within 0..127.
     */
    private static int stateA;
    private static int stateB;
    /**
     * seed is XORed into every output char of decode; the long result is narrowed to char, so only
     * its low 16 bits reach the text.
     */
    private static long seed;
    private static int salt;

    static {
        stateB = 1;
        seed = 7877656572638587023L;
    }

    @Override
    public final String getSdkName() {
        // Example: with stateA at 0, i11 is 99, stateB becomes 99, and the odd sum selects the
        // first branch.
        int i11 = stateA + 99;
        stateB = i11 % 128;
        String s;
        if ((i11 % 2 == 0 ? 0 : 1) != 0) {
            s = decode("", -1678891976, "", '\ub199', "").intern();
        } else {
            s = decode("", -1678891976, "", '\ub199', "").intern();
            ((ChartboostNetwork) null).superHashCode();
        }
        return s;
    }

    @Override
    public final Class getSdkClass() {
        int i2 = stateB + 91;
        stateA = i2 % 128;
        int i = i2 % 2;
        int i4 = stateB + 27;
        stateA = i4 % 128;
        int i3 = i4 % 2;
        return Chartboost.class;
    }

    @Override
    public final AdapterInfo getIdentifiers() {
        AdapterInfo adapterInfo = new AdapterInfo(decode("", -1372699198, "", '\0', "").intern(), decode("", 944349046, "", '\u41e7', "").intern());
        int i = stateA + 89;
        stateB = i % 128;
        if ((i % 2 == 0 ? 1 : 0) != 1) {
            return adapterInfo;
        }
        ((ChartboostNetwork) null).superHashCode();
        return adapterInfo;
    }

    @Override
    public final Adapter2 createAdapter(IAgent iAgent) {
        // The adapter receives a decoded label and the caller's agent unchanged.
        ChartboostAdapter adapter = new ChartboostAdapter(decode("", 0, "", '\0', "").intern(), iAgent);
        int i = stateB + 3;
        stateA = i % 128;
        if ((i % 2 != 0 ? 8 : 68) != 68) {
            int length = ((Object[]) null).length;
        }
        return adapter;
    }

    @Override
    public final String getVersionName() {
        int i = stateA + 103;
        stateB = i % 128;
        int i2 = i % 2;
        String s = decode("", 0, "", '\0', "").intern();
        int i3 = stateA + 23;
        stateB = i3 % 128;
        int i4 = i3 % 2;
        return s;
    }

    // Decodes an obfuscated string constant.
    private static String decode(String counterText, int increment, String data, char xorChar, String keyText) {
        int i1 = stateB + 13;
        stateA = i1 % 128;
        if (i1 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        // keyText, data and counterText must be non-null, because the clones and the length read
        // below dereference the arrays built here.
        char[] keyChars = keyText != null ? keyText.toCharArray() : null;
        char[] dataChars = data != null ? data.toCharArray() : null;
        char[] counterChars = null;
        if (counterText != null) {
            int i4 = stateA + 15;
            stateB = i4 % 128;
            int i5 = i4 % 2;
            counterChars = counterText.toCharArray();
            int i6 = stateA + 57;
            stateB = i6 % 128;
            int i7 = i6 % 2;
        }
        char[] key = keyChars.clone();
        char[] counter = counterChars.clone();
        // xorChar is folded into key[0] and increment is added to counter[2] before mixing, so the
        // key needs at least one char and the counter at least three.
        key[0] = (char) (xorChar ^ key[0]);
        counter[2] += (char) increment;
        // The output has exactly as many chars as data; empty data yields an empty string without
        // calling CharMixer.
        int length = dataChars.length;
        char[] out = new char[length];
        for (int i3 = 0; i3 < length; i3++) {
            int i4 = stateA + 119;
            stateB = i4 % 128;
            int i5 = i4 % 2;
            // CharMixer.mix updates key for position i3 before it is read. The next line then uses
            // key[(i3 + 3) % 4], so i3 0 reads key[3] and i3 1 reads key[0]; the key must
            // therefore hold four chars.
            CharMixer.mix(key, counter, i3);
            out[i3] = (char) (int) (dataChars[i3] ^ key[(i3 + 3) % 4] ^ seed ^ salt ^ mask);
        }
        return new String(out);
    }

    // Calls Object.hashCode; with a null receiver it throws.
    private int superHashCode() {
        return super.hashCode();
    }
}

/*
 * Implements AdNetwork for the InMobi SDK. It returns InMobiSdk.class and produces every string
 * through decode, which runs the text through SeedMixer with the static token. createAdapter
 * relies on isSdkAvailable to choose between two adapter types. When that check passes, it builds
 * InMobiAdapter.Listener2; when it fails, it builds a plain InMobiAdapter. Every method steps the
 * shared slotA and slotB counters modulo 128.
 */
package com.dralatec.traceback.adapters;

import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.sdk.InMobiSdk;
import com.dralatec.traceback.IAgent;

public final class InMobiNetwork implements AdNetwork {
    private static int slotA;
    /**
     * token is used twice: first by SeedMixer, then again in the per-char XOR in decode.
     */
    private static long token;
    private static int slotB;

    static {
        token = 5779244927722434810L;
        slotB = 1;
    }

    @Override
    public final String getSdkName() {
        int i = slotB + 73;
        slotA = i % 128;
        int i2 = i % 2;
        String mix = decode("").intern();
        int i3 = slotB + 29;
        slotA = i3 % 128;
        int i4 = i3 % 2;
        return mix;
    }

    @Override
    public final Class getSdkClass() {
        int i = slotA + 37;
        slotB = i % 128;
        int i1 = i % 2;
        Class<InMobiSdk> cls = InMobiSdk.class;
        int i2 = slotB + 13;
        slotA = i2 % 128;
        if ((i2 % 2 != 0 ? 1 : 0) != 1) {
            return cls;
        }
        int length = ((Object[]) null).length;
        return cls;
    }

    @Override
    public final AdapterInfo getIdentifiers() {
        AdapterInfo adapterInfo = new AdapterInfo(decode("").intern(), decode("").intern());
        int i = slotB + 89;
        slotA = i % 128;
        int i2 = i % 2;
        return adapterInfo;
    }

    @Override
    public final Adapter2 createAdapter(IAgent agent) {
        int i = slotB + 117;
        slotA = i % 128;
        // isSdkAvailable runs before the parity check, so its counter updates land first.
        boolean isSdkAvailable = isSdkAvailable();
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        if (isSdkAvailable) {
            return new InMobiAdapter.Listener2(decode("").intern(), agent);
        }
        // This adapter is the fallback whenever the availability check returns false.
        InMobiAdapter adapter = new InMobiAdapter(decode("").intern(), agent);
        int i2 = slotB + 65;
        slotA = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 42 / 0;
        }
        return adapter;
    }

    @Override
    public final String getVersionName() {
        String mix;
        int i = slotB + 21;
        slotA = i % 128;
        if (i % 2 != 0) {
            mix = decode("").intern();
            int length = ((Object[]) null).length;
        } else {
            mix = decode("").intern();
        }
        return mix;
    }

    private static boolean isSdkAvailable() {
        int i = slotA + 25;
        slotB = i % 128;
        boolean hasListener2;
        // Any Throwable from Prode.isAvailable, such as a linkage error, counts as unavailable.
        try {
            hasListener2 = Prode.isAvailable();
            if (i % 2 == 0) {
                int i3 = 7 / 0;
            }
        } catch (Throwable e) {
            return false;
        }
        if (hasListener2) {
            try {
                // Referencing the class literal forces the class to resolve. If
                // InterstitialAdListener2 is absent at runtime, the error is caught and the method
                // returns false.
                Class cls = InMobiInterstitial.InterstitialAdListener2.class;
                return true;
            } catch (Throwable e) {
                return false;
            }
        }
        try {
            // When Prode reports false, availability rests on whether a class named by a decoded
            // string can be loaded reflectively.
            Class.forName(decode("").intern());
        } catch (Throwable e) {
            return false;
        }
        int i2 = slotB + 23;
        slotA = i2 % 128;
        if (i2 % 2 != 0) {
            ((InMobiNetwork) null).superHashCode();
        }
        return true;
    }

    // Decodes an obfuscated string constant; the first four chars are a key prefix.
    private static String decode(String text) {
        // A null text gives a null array, which is handed to SeedMixer as-is.
        char[] chars = text != null ? text.toCharArray() : null;
        char[] mixed = SeedMixer.mix(token, chars);
        // From index 4 on, each char is XORed with mixed[i % 4] and (i - 4) * token. For example,
        // i 5 uses mixed[1] and 1 * token, and the long result is narrowed to char.
        int i = 4;
        while (i < mixed.length) {
            int i1 = slotB + 33;
            slotA = i1 % 128;
            if (i1 % 2 != 0) {
                int i2 = i % 2;
                mixed[i] = (char) (int) ((mixed[i] | mixed[i >> 3]) & (i2 | token));
                i += 62;
                continue;
            }
            mixed[i] = (char) (int) (mixed[i] ^ mixed[i % 4] ^ (i - 4) * token);
            i++;
        }
        // The prefix is dropped from the result; if mixed is shorter than four chars, the count
        // goes negative and new String throws.
        String s = new String(mixed, 4, mixed.length - 4);
        int i1 = slotB + 75;
        slotA = i1 % 128;
        int i2 = i1 % 2;
        return s;
    }

    // Calls Object.hashCode; with a null receiver it throws.
    private int superHashCode() {
        return super.hashCode();
    }
}

package com.dralatec.traceback.adapters;

import com.flurry.android.FlurryAgent;
import com.dralatec.traceback.IAgent;

/**
 * Supplies the AdNetwork data for the SDK whose marker class is FlurryAgent. Each string is cut
 * from the shared char table by start and length in decode, then unmasked with the long key and a
 * per-string mask. getSdkName reads slots 0 to 29, and getIdentifiers reads 30 to 46 and 47 to 49.
 * createAdapter and getVersionName both read 50 to 55, so the adapter gets the same string that
 * getVersionName returns. counter and index are static and are rewritten by each method as sums
 * mod 128.
 */
public final class FlurrySdkProvider implements AdNetwork {
    private static int counter = 1, index = 0;
    private static char[] table = {};
    /**
     * Multiplied by the char position in decode, so each position is masked with a different
     * value.
     */
    private static long key = -5700277975756443549L;

    @Override
    public final String getSdkName() {
        int i = counter + 91;
        index = i % 128;
        int cond = i % 2;
        String r = decode('\0', 0, 30).intern();
        int i2 = counter + 97;
        index = i2 % 128;
        int cond2 = i2 % 2;
        return r;
    }

    /**
     * Returns the class object of the sdk
     */
    @Override
    public final Class getSdkClass() {
        int i = counter + 15;
        index = i % 128;
        int cond = i % 2;
        Class<FlurryAgent> flurryAgentClass = FlurryAgent.class;
        int i2 = counter + 5;
        index = i2 % 128;
        if ((i2 % 2 != 0 ? 93 : 17) != 17) {
            try {
                ((FlurrySdkProvider) null).superHashCode();
                return flurryAgentClass;
            } catch (Throwable e) {
                throw e;
            }
        }
        return flurryAgentClass;
    }

    @Override
    public final AdapterInfo getIdentifiers() {
        AdapterInfo adapterInfo = new AdapterInfo(decode('\u12e1', 30, 17).intern(), decode('\0', 47, 3).intern());
        int i = index + 73;
        counter = i % 128;
        int cond = i % 2;
        return adapterInfo;
    }

    /**
     * Creates an instance of the adapter for the particular sdk
     */
    @Override
    public final Adapter2 createAdapter(IAgent agent) {
        Adapter2 adapter1 = new FlurryAdapter(decode('\ue5b7', 50, 6).intern(), agent);
        int i = index + 35;
        counter = i % 128;
        int cond = i % 2;
        return adapter1;
    }

    @Override
    public final String getVersionName() {
        int i = counter + 39;
        index = i % 128;
        int cond = i % 2;
        String intern = decode('\ue5b7', 50, 6).intern();
        int i2 = index + 15;
        counter = i2 % 128;
        if ((i2 % 2 == 0 ? 76 : 40) != 76) {
            return intern;
        }
        try {
            int trap = 8 / 0;
            return intern;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes an obfuscated string constant by xor-ing table chars with the key and mask.
    private static String decode(char mask, int start, int len) {
        int r = counter + 85;
        index = r % 128;
        int cond = r % 2;
        // start + len must not exceed the table length, or the loop throws partway through.
        char[] t = new char[len];
        for (int i = 0; (i < len ? 0 : 1) == 0; i++) {
            int i5 = index + 13;
            counter = i5 % 128;
            int cond2 = i5 % 2;
            // i * key is a long product and binds before the xors, and the casts to int and then
            // char keep only the low 16 bits; at i = 0 the product is 0, so the first char is
            // table[start] ^ mask.
            t[i] = (char) (int) (table[start + i] ^ i * key ^ mask);
        }
        return new String(t);
    }

    // Invokes Object.hashCode(); called on null to raise a NullPointerException.
    private int superHashCode() {
        return super.hashCode();
    }
}

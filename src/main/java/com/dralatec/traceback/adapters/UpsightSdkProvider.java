package com.dralatec.traceback.adapters;

import com.dralatec.traceback.IAgent;
import com.upsight.mediation.FuseSDK;

/**
 * Reports the SDK whose marker class is FuseSDK, but only getSdkName and getSdkClass produce
 * values. getIdentifiers, createAdapter and getVersionName return null whenever they return
 * normally, so callers must handle a null identifier pair, adapter and version. The one string
 * comes from decode, which runs its input through CharPairCipher in pairs under the four static
 * keys. counter and index are static, shared with decode and rewritten as sums mod 128.
 */
public final class UpsightSdkProvider implements AdNetwork {
    private static int counter = 1;
    private static int index;
    private static char keyA = (char) 9159, keyB = (char) 64117, keyC = (char) 26461, keyD = (char) 22355;

    @Override
    public final String getSdkName() {
        int i = counter + 3;
        index = i % 128;
        int cond = i % 2;
        String intern = decode("")
                .intern();
        int i2 = counter + 115;
        index = i2 % 128;
        int cond2 = i2 % 2;
        return intern;
    }

    /**
     * Returns the class object of the sdk
     */
    @Override
    public final Class getSdkClass() {
        int i = index + 117;
        counter = i % 128;
        int cond = i % 2;
        Class<FuseSDK> fuseSDKClass = FuseSDK.class;
        int i2 = index + 59;
        counter = i2 % 128;
        if ((i2 % 2 == 0 ? 1 : 0) != 0) {
            try {
                ((UpsightSdkProvider) null).superHashCode();
                return fuseSDKClass;
            } catch (Throwable e) {
                throw e;
            }
        }
        return fuseSDKClass;
    }

    @Override
    public final AdapterInfo getIdentifiers() {
        int i = counter + 53;
        index = i % 128;
        int cond = i % 2;
        int i2 = counter + 7;
        index = i2 % 128;
        int cond2 = i2 % 2;
        // No AdapterInfo is built; the caller receives null.
        return null;
    }

    @Override
    public final Adapter2 createAdapter(IAgent agent) {
        // No adapter is created and agent is never read; only counter and index change.
        int i = index + 13;
        counter = i % 128;
        int cond = i % 2;
        int i2 = counter + 27;
        index = i2 % 128;
        if ((i2 % 2 != 0 ? 8 : 96) != 8) {
            return null;
        }
        try {
            int trap = 88 / 0;
            return null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final String getVersionName() {
        int i = index + 61;
        counter = i % 128;
        if ((i % 2 == 0 ? 96 : 1) == 96) {
            try {
                ((UpsightSdkProvider) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int i2 = counter + 21;
        index = i2 % 128;
        if ((i2 % 2 != 0 ? 1 : 0) != 1) {
            return null;
        }
        try {
            int length = ((Object[]) null).length;
            return null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes an obfuscated string constant pair by pair; the first decoded char is the length.
    private static String decode(String s) {
        Object source = s;
        int i = index + 75;
        counter = i % 128;
        if ((i % 2 == 0 ? 1 : 0) != 1) {
            // Both parity branches convert a non-null s to chars; a null s leaves source null, and
            // cArr.length then fails below.
            if (s != null) {
                source = s.toCharArray();
            }
        } else {
            try {
                int trap = 92 / 0;
            } catch (Throwable e) {
                throw e;
            }
            if (s != null) {
                source = s.toCharArray();
            }
        }
        char[] cArr = (char[]) source;
        char[] cArr2 = new char[cArr.length];
        char[] cArr3 = new char[2];
        // Each step reads cArr[i4 + 1], so the input length must be even.
        for (int i4 = 0; (i4 < cArr.length ? 49 : 42) != 42; i4 += 2) {
            int i5 = counter + 45;
            index = i5 % 128;
            int cond = i5 % 2;
            cArr3[0] = cArr[i4];
            int next = i4 + 1;
            cArr3[1] = cArr[next];
            // Keys go in as keyD, keyB, keyC, keyA, an order unlike the declaration; transformPair
            // rewrites cArr3 in place.
            CharPairCipher.transformPair(cArr3, keyD, keyB, keyC, keyA);
            cArr2[i4] = cArr3[0];
            cArr2[next] = cArr3[1];
        }
        // cArr2[0] is the count of text chars after it: a count of 3 yields cArr2[1] to cArr2[3],
        // and a count past the end throws.
        char c = cArr2[0];
        return new String(cArr2, 1, c);
    }

    // Invokes Object.hashCode(); called on null to raise a NullPointerException.
    private int superHashCode() {
        return super.hashCode();
    }
}

package com.dralatec.traceback.adapters;

import com.fyber.Fyber;
import com.dralatec.traceback.IAgent;

/**
 * Returns the AdNetwork data for the SDK whose marker class is Fyber. Each string is produced by
 * decode from a char string passed through CharPairCipher two chars at a time under the four
 * static keys. The first decoded char holds the length of the text that follows it. counter and
 * index are static and are rewritten by every method and by decode as sums mod 128, with their
 * parity choosing branches.
 */
public final class FyberSdkProvider implements AdNetwork {
    private static int counter = 1, index = 0;
    /**
     * These are passed to transformPair in the order keyC, keyB, keyA, keyD, not in declaration
     * order.
     */
    private static char keyA = (char) 53665, keyB = (char) 43489, keyC = (char) 25186, keyD = (char) 42762;

    @Override
    public final String getSdkName() {
        int i = index + 59;
        counter = i % 128;
        String r;
        if ((i % 2 == 0 ? 0 : 1) != 1) {
            r = decode("")
                    .intern();
            try {
                int trap = 87 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            r = decode("")
                    .intern();
        }
        return r;
    }

    /**
     * Returns the class object of the sdk
     */
    @Override
    public final Class getSdkClass() {
        int i = index + 85;
        counter = i % 128;
        Class<Fyber> r;
        if ((i % 2 == 0 ? 0 : 1) != 1) {
            r = Fyber.class;
            try {
                ((FyberSdkProvider) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            r = Fyber.class;
        }
        return r;
    }

    @Override
    public final AdapterInfo getIdentifiers() {
        AdapterInfo r = new AdapterInfo(decode("")
                .intern(), decode("").intern());
        int i = counter + 11;
        index = i % 128;
        if ((i % 2 != 0 ? 5 : 67) != 5) {
            return r;
        }
        try {
            ((FyberSdkProvider) null).superHashCode();
            return r;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Creates an instance of the adapter for the particular sdk
     */
    @Override
    public final Adapter2 createAdapter(IAgent agent) {
        // Each call builds a new FyberAdapter around the decoded string and the caller's agent.
        Adapter2 r = new FyberAdapter(decode("").intern(), agent);
        int i = index + 39;
        counter = i % 128;
        if ((i % 2 == 0 ? 1 : 0) != 0) {
            try {
                int trap = 98 / 0;
                return r;
            } catch (Throwable e) {
                throw e;
            }
        }
        return r;
    }

    @Override
    public final String getVersionName() {
        int i = counter + 93;
        index = i % 128;
        int cond = i % 2;
        String r1 = decode("").intern();
        int i2 = index + 37;
        counter = i2 % 128;
        if ((i2 % 2 == 0 ? 43 : 8) != 43) {
            return r1;
        }
        try {
            int length = ((Object[]) null).length;
            return r1;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes an obfuscated string constant pair by pair; the first decoded char is the length.
    private static String decode(String s) {
        Object source = s;
        // A null s leaves source null, and chars.length below then throws, so s must be non-null.
        if ((s != null ? 0 : 1) != 1) {
            source = s.toCharArray();
            int i = counter + 49;
            index = i % 128;
            int cond = i % 2;
        }
        char[] chars = (char[]) source;
        char[] decoded = new char[chars.length];
        // This one two-char buffer is reused for every pair; transformPair rewrites it in place,
        // since the results are read back from pair.
        char[] pair = new char[2];
        // The loop steps by two and reads chars[i1 + 1], so the input length must be even or the
        // last step overruns.
        for (int i1 = 0; (i1 < chars.length ? 16 : 59) == 16; i1 += 2) {
            pair[0] = chars[i1];
            int next = i1 + 1;
            pair[1] = chars[next];
            CharPairCipher.transformPair(pair, keyC, keyB, keyA, keyD);
            decoded[i1] = pair[0];
            decoded[next] = pair[1];
        }
        // The first decoded char is a count, not text: a count of 5 yields decoded[1] to
        // decoded[5], and a count larger than the remaining chars throws.
        char len = decoded[0];
        String res = new String(decoded, 1, len);
        int ind = index + 37;
        counter = ind % 128;
        int cond = ind % 2;
        return res;
    }

    // Invokes Object.hashCode(); called on null to raise a NullPointerException.
    private int superHashCode() {
        return super.hashCode();
    }
}

/*
 * Implements AdNetwork for MediaBrixService. getSdkClass returns that class and getSdkName returns
 * a string from decodeXor. getIdentifiers, createAdapter and getVersionName all return null, so
 * callers must handle null from those three. The static counters stateA and stateB are advanced by
 * each call and drive the parity branches; they do not affect any returned value.
 */
package com.dralatec.traceback.adapters;

import com.mediabrix.android.service.MediaBrixService;
import com.dralatec.traceback.IAgent;

public final class MediaBrixProvider implements AdNetwork {
    @Override
    public final String getSdkName() {
        int step = stateA + 33;
        stateB = step % 128;
        String name = decodeXor("").intern();
        step = stateB + 103;
        stateA = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return name;
    }
    
    @Override
    public final Class getSdkClass() {
        int step = stateA + 31;
        stateB = step % 128;
        Class<MediaBrixService> cls = MediaBrixService.class;
        step = stateA + 67;
        stateB = step % 128;
        if (step % 2 == 0) {
            int fail = 75 / 0;
        }
        return cls;
    }
    
    @Override
    public final AdapterInfo getIdentifiers() {
        int step = stateA + 51;
        stateB = step % 128;
        if (step % 2 == 0) {
            ((MediaBrixProvider) null).hashCode();
        }
        step = stateA + 109;
        stateB = step % 128;
        return null;
    }
    
    @Override
    public final AdNetworkAdapter createAdapter(IAgent agent) {
        int step = stateB + 95;
        stateA = step % 128;
        if (step % 2 != 0) {
            int fail = 71 / 0;
        }
        return null;
    }
    
    @Override
    public final String getVersionName() {
        int step = stateA + 123;
        stateB = step % 128;
        if (step % 2 == 0) {
            ((MediaBrixProvider) null).hashCode();
        }
        return null;
    }
    
    // Counters that only drive the opaque branch conditions
    private static int stateA;
    private static int stateB = 1;
    // XOR Encryption
    private static long key = 5304090751925628461L;
    
    /**
     * The first char of enc is a seed and is not emitted. Each later char at position i is xored
     * with seed*i and with key, and casting to char keeps the low 16 bits. The result is one char
     * shorter than enc: input of length 4 gives three chars, using multipliers 1, 2 and 3.
     */
    private static String decodeXor(final String enc) {
        int step = stateB + 29;
        stateA = step % 128;
        if (step % 2 != 0) {
            ((MediaBrixProvider) null).hashCode();
        }
        char[] arr = null;
        if (enc != null) {
            arr = enc.toCharArray();
            step = stateB + 121;
            stateA = step % 128;
        }
        int shift = 1;
        final char c0 = arr[0];
        char[] result = new char[arr.length - 1];
        while (shift < arr.length) {
            final int c2 = stateB + 67; stateA = c2 % 128;
            result[shift - 1] = (char) (arr[shift] ^ (c0 * shift) ^ key);
            shift++;
            final int c3 = stateA + 109; stateB = c3 % 128;
        }
        return new String(result);
    }
}

/*
 * Implements AdNetwork for the MMSDK library: getSdkClass returns MMSDK.class, the other accessors
 * build strings with decodeReversed, and createAdapter pairs one such string with the IAgent in an
 * MMSDKAdapter. createAdapter and getVersionName pass identical arguments, so both yield the same
 * text. stateA and stateB are static and updated by every method, which feeds the parity checks.
 */
package com.dralatec.traceback.adapters;

import com.millennialmedia.MMSDK;
import com.dralatec.traceback.IAgent;

public final class MMSDKProvider implements AdNetwork {
    @Override
    public final String getSdkName() {
        int step = stateA + 103;
        stateB = step % 128;
        String name = decodeReversed(true, 16, "", 25, 129).intern();
        step = stateA + 33;
        stateB = step % 128;
        if (step % 2 != 0) {
            ((MMSDKProvider) null).hashCode();
        }
        return name;
    }
    
    @Override
    public final Class getSdkClass() {
        int step = stateA + 45;
        stateB = step % 128;
        Class<MMSDK> cls = MMSDK.class;
        if (step % 2 != 0) {
            int fail = 51 / 0;
        }
        step = stateA + 3;
        stateB = step % 128;
        return cls;
    }
    
    @Override
    public final AdapterInfo getIdentifiers() {
        AdapterInfo info = new AdapterInfo(decodeReversed(false, 8, "", 21, 139).intern(), decodeReversed(true, 2, "", 3, 82).intern());
        int step = stateA + 17;
        stateB = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return info;
    }
    
    @Override
    public final AdNetworkAdapter createAdapter(IAgent agent) {
        MMSDKAdapter adapter = new MMSDKAdapter(decodeReversed(true, 4, "", 10, 141).intern(), agent);
        int step = stateB + 55;
        stateA = step % 128;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return adapter;
    }
    
    @Override
    public final String getVersionName() {
        int step = stateB + 55;
        stateA = step % 128;
        String version = decodeReversed(true, 4, "", 10, 141).intern();
        step = stateB + 97;
        stateA = step % 128;
        if (step % 2 == 0) {
            int fail = 51 / 0;
        }
        return version;
    }
    
    // Counters that only drive the opaque branch conditions
    private static int stateA = 1;
    private static int stateB;
    /**
     * Subtracted after delta is added, so each output char is input + delta - 35; for example,
     * delta 129 gives a net shift of +94.
     */
    private static int shift = 35;
    
    /**
     * Shifts the first count chars of enc, then rotates them left by rot, then reverses them if
     * rev is set; the output always has exactly count chars.
     */
    private static String decodeReversed(boolean rev, int rot, final String enc, int count, int delta) {
        char[] arr = null;
        if (enc != null) {
            int step = stateB + 81;
            stateA = step % 128;
            arr = enc.toCharArray();
            if (step % 2 == 0) {
                int fail = 23 / 0;
            }
        }
        char[] result = new char[count];
        for (int i = 0; i < count; i++) {
            result[i] = (char) (arr[i] + delta);
            result[i] -= shift;
        }
        // rot must lie between 0 and count, and 0 skips the rotation. With count 5 and rot 2,
        // abcde becomes cdeab: copy[2..4] moves to the front and copy[0..1] to the end.
        if (rot > 0) {
            final int c2 = stateA + 119; stateB = c2 % 128;
            // Rotate characters left by rot
            char[] copy = new char[count];
            System.arraycopy(result, 0, copy, 0, count);
            System.arraycopy(copy, 0, result, count - rot, rot);
            System.arraycopy(copy, rot, result, 0, count - rot);
        }
        // Reversal runs after the rotation, so with rot 2 and rev true, abcde ends as baedc.
        if (rev) {
            char[] rev2 = new char[count];
            for (int i = 0; i < count; i++) {
                rev2[i] = result[count - i - 1];
            }
            final int c3 = stateA + 63; stateB = c3 % 128;
            result = rev2;
        }
        return new String(result);
    }
}

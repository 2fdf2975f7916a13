/*
 * Describes one ad SDK to the AdNetwork interface. Its name is decoded at call time from numbers
 * and the static tables, its SDK class is AdManager, and identifiers, adapter and version come
 * back as null. Every public method first steps the two shared static counters, flowSeed and
 * flowState, which each stay in 0..127 through % 128, and then branches on the parity of the
 * stepped value. The results depend on the order of calls only through these counters.
 */
package com.dralatec.traceback.adapters;

import com.rfm.sdk.AdManager;
import com.dralatec.traceback.IAgent;

/**
 * Descriptor for RFMSDK Ad Manager.
 */
public final class RfmAdManagerDescriptor implements AdNetwork {

    // Branch state of the obfuscated control flow; some values make a call fail on purpose.
    private static int flowState;
    /**
     * Starts at 1, so the first getSdkName computes 1 + 27 = 28 and stores 28 in flowState.
     */
    private static int flowSeed = 1;
    private static short[] shortTable;
    /**
     * Added to the count argument of decodeString. For getSdkName, -37 + 36 = -1, which is the
     * value that makes the length come from a table.
     */
    private static int lengthBias = 36;
    /**
     * Preferred source of lengths and deltas; shortTable is read only while byteTable is null.
     */
    private static byte[] byteTable = {};
    /**
     * Cancels the offset argument: -839332000 + 839332000 = 0, so getSdkName starts reading the
     * tables at entry 0.
     */
    private static int indexBias = -839332000;
    /**
     * Added to the base argument to form the first decoded char.
     */
    private static int charBias = 567146095;

    @Override public final String getSdkName() {
        int state = flowSeed + 27;
        flowState = state % 128;
        // intern returns the pooled copy, so repeated calls hand out the same String instance for
        // equal text.
        String str = decodeString(-567145996, (byte) 0, 839332000, (short) 2, -37).intern();
        state = flowSeed + 107;
        flowState = state % 128;
        if (state % 2 != 0) {
            ((RfmAdManagerDescriptor) null).superHashCode();
        }
        return str;
    }

    @Override public final Class getSdkClass() {
        int state = flowSeed + 117;
        flowState = state % 128;
        state = flowState + 67;
        flowSeed = state % 128;
        if (state % 2 == 0) {
            ((RfmAdManagerDescriptor) null).superHashCode();
        }
        // The class is referenced directly, so the AdManager type has to be on the classpath for
        // this descriptor to load.
        return AdManager.class;
    }

    @Override public final AdapterInfo getIdentifiers() {
        int state = flowState + 93;
        flowSeed = state % 128;
        state = flowSeed + 43;
        flowState = state % 128;
        // Reports no identifiers; callers have to accept null here.
        return null;
    }

    @Override public final Adapter2 createAdapter(IAgent agent) {
        int state = flowState + 33;
        flowSeed = state % 128;
        if (state % 2 == 0) {
            ((RfmAdManagerDescriptor) null).superHashCode();
        }
        // No adapter is built for this SDK, so callers get null.
        return null;
    }

    @Override public final String getVersionName() {
        int state = flowSeed + 45;
        flowState = state % 128;
        state = flowSeed + 91;
        flowState = state % 128;
        // Returns null because no version name is available for this SDK.
        return null;
    }

    // Decodes an obfuscated string constant; each char is built from the previous one plus a table delta.
    private static String decodeString(int base, byte mask, int offset, short shift, int count) {
        StringBuilder stringBuilder = new StringBuilder();
        // A value of -1 means the real length is stored in the table at the offset. Any other
        // value is the length itself, and zero or less gives an empty string.
        int length = count + lengthBias;
        boolean lengthFromTable;
        if (length == -1) {
            lengthFromTable = true;
        } else {
            int state = flowState + 53;
            flowSeed = state % 128;
            lengthFromTable = false;
        }
        if (lengthFromTable) {
            byte[] bytes = byteTable;
            if (bytes != null) {
                // The table entry plus lengthBias is cast to byte, so the length wraps into
                // -128..127.
                length = (byte) (bytes[indexBias + offset] + lengthBias);
                int state = flowState + 53;
                flowSeed = state % 128;
            } else {
                length = (short) (shortTable[indexBias + offset] + lengthBias);
            }
        }
        if (length > 0) {
            int state = flowState + 45;
            flowSeed = state % 128;
            // Reading starts near the end of the span and moves one entry lower for each char.
            // When the length came from the table, one more is added so the entry holding that
            // length is skipped.
            int index = offset + length - 2 + indexBias;
            int extra;
            if (lengthFromTable) {
                state = flowState + 33;
                flowSeed = state % 128;
                extra = 1;
            } else {
                extra = 0;
            }
            index += extra;
            // The first char needs no table entry; each later char is built on top of the one
            // before it.
            char c = (char) (base + charBias);
            stringBuilder.append(c);
            for (int i = 1; i < length; i++) {
                state = flowSeed + 99;
                flowState = state % 128;
                byte[] bytes = byteTable;
                int next;
                short delta;
                if (bytes != null) {
                    next = index - 1;
                    delta = (byte) (bytes[index] + shift);
                } else {
                    next = index - 1;
                    delta = (short) (shortTable[index] + shift);
                }
                // The delta is XORed with mask and added to the previous char, wrapping at 16
                // bits. With mask 0 the delta is added unchanged.
                c += delta ^ mask;
                index = next;
                stringBuilder.append(c);
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Returns the identity hash of Object, skipping any override.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}

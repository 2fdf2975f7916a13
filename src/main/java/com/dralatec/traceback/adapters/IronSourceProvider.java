/*
 * Implements AdNetwork for the IronSource SDK: getSdkClass returns IronSource.class, the other
 * accessors return strings rebuilt at call time by decodeBytes, and createAdapter wraps one such
 * string with the caller's IAgent in an IronSourceAdapter. The static counters stateA and stateB
 * are shared by every method and rewritten on each call. Because of this, the outcome of each
 * parity check depends on the calls made before it. Besides its arguments, decodeBytes reads only
 * static fields.
 */
package com.dralatec.traceback.adapters;

import com.ironsource.mediationsdk.IronSource;
import com.dralatec.traceback.IAgent;

public final class IronSourceProvider implements AdNetwork {
    @Override
    public final String getSdkName() {
        int step = stateB + 23;
        stateA = step % 128;
        String name = decodeBytes(2035805269, (byte) 0, 834363081, (short) 0, -19).intern();
        step = stateA + 101;
        stateB = step % 128;
        return name;
    }
    
    @Override
    public final Class getSdkClass() {
        int step = stateA + 21;
        stateB = step % 128;
        Class<IronSource> cls = IronSource.class;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return cls;
    }
    
    @Override
    public final AdapterInfo getIdentifiers() {
        // The two identifiers differ only in table position (x2), first-character seed and length
        // offset. Each result is interned, so equal strings share one instance.
        AdapterInfo info = new AdapterInfo(decodeBytes(2035805269, (byte) 0, 834363118, (short) 0, -36).intern(), decodeBytes(2035805219, (byte) 0, 834363138, (short) 0, -54).intern());
        int step = stateB + 11;
        stateA = step % 128;
        return info;
    }
    
    @Override
    public final AdNetworkAdapter createAdapter(IAgent agent) {
        IronSourceAdapter adapter = new IronSourceAdapter(decodeBytes(2035805275, (byte) 0, 834363140, (short) 0, -47).intern(), agent);
        int step = stateB + 49;
        stateA = step % 128;
        return adapter;
    }
    
    @Override
    public final String getVersionName() {
        int step = stateA + 73;
        stateB = step % 128;
        // The parity of step picks one of two argument sets. While stateA still holds its initial
        // 1, step is 74, which is even, so the second set is used; it matches the arguments
        // createAdapter passes.
        return (step % 2 != 0 ? decodeBytes(2035805275, (byte) 0, 834363140, (short) 1, 97)
                : decodeBytes(2035805275, (byte) 0, 834363140, (short) 0, -47)).intern();
    }
    
    // Counters that only drive the opaque branch conditions
    private static int stateA = 1;
    private static int stateB;
    /**
     * Added to offsetVal to form the character count, and again to a table entry when the count is
     * read from the table; for offsetVal -19 the count is 38.
     */
    private static int offset = 57;
    private static short[] shortTable;
    private static byte[] byteTable = {};
    /**
     * Added to x2 to index the tables; for x2 834363081 the index is 0, and for 834363118 it is
     * 37.
     */
    private static int base = -834363081;
    /**
     * Added to the xor argument to give the first output character, which needs no table delta.
     */
    private static int xorKey = -2035805170;
    
    private static String decodeBytes(int xor, byte mask, int x2, short c, int offsetVal) {
        StringBuilder sb = new StringBuilder();
        // lenMix is the number of characters to produce and is replaced by a table value only when
        // it equals -1.
        int lenMix = offsetVal + offset;
        boolean isNeg = false;
        if (lenMix == -1) {
            int step = stateA + 115;
            stateB = step % 128;
            isNeg = true;
        }

        // A length of -1 means the real length is read from the table
        if (isNeg) {
            int step = stateB + 35;
            stateA = step % 128;
            if (step % 2 == 0) {
                ((IronSourceProvider) null).hashCode();
            }
            // shortTable is consulted only when byteTable is null, and byteTable starts as an
            // empty array rather than null.
            if (byteTable == null) {
                lenMix = (short) (shortTable[base + x2] + offset);
            } else {
                step = stateA + 37;
                stateB = step % 128;
                lenMix = (byte) (byteTable[base + x2] + offset);
            }
        }

        // A count of zero or less skips the loop and returns an empty string.
        if (lenMix > 0) {
            int step = stateA + 103;
            stateB = step % 128;
            int index;
            // On even steps the index starts at the last delta for this string and is decremented
            // per character, so deltas are consumed back to front.
            if (step % 2 != 0) {
                index = (x2 << lenMix) * 2 * base;
            } else {
                index = x2 + lenMix - 2 + base;
            }
            // Without this, the lenMix-1 deltas sit at base+x2 through base+x2+lenMix-2. With it,
            // they shift up by one, past the length entry at base+x2.
            index += isNeg ? 1 : 0;

            char ch = (char) (xor + xorKey);
            sb.append(ch);

            // Each further char is the previous one plus a table delta xor mask
            for (int j = 1; j < lenMix; j++) {
                short sval;
                if (byteTable != null) {
                    step = stateA + 41;
                    stateB = step % 128;
                    // Adding c and casting to byte wraps the sum into -128..127 before the xor
                    // with mask.
                    sval = (byte) (byteTable[index] + c);
                } else {
                    sval = (short) (shortTable[index] + c);
                }
                index--;
                // ch is a char, so the compound addition wraps modulo 65536.
                ch += sval ^ mask;
                sb.append(ch);
            }
        }

        return sb.toString();
    }
}

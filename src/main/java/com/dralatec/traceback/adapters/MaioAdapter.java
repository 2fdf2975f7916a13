/*
 * Provides the AdNetwork entry for the Maio library. The SDK name, identifier pair, adapter key
 * and version are decoded at run time from int arrays, and the reported class is MaioAds.
 * createAdapter passes a decoded string and the caller's agent to a new MaioNetworkAdapter.
 * counter and index are shared by all methods and by decode: each call stores a sum modulo 128 and
 * uses its parity to pick a branch.
 */
package com.dralatec.traceback.adapters;

import com.dralatec.traceback.IAgent;

import jp.maio.sdk.android.MaioAds;

public final class MaioAdapter implements AdNetwork {
    private static int counter = 1;
    /**
     * Key material cloned by decode on every call before being passed to BlockCipher.process.
     */
    private static int[] keys = {};
    private static int index;

    @Override
    public String getSdkName() {
        int n = index + 39;
        counter = n % 128;
        int[] data;
        int length;
        // Parity picks how many decoded chars the name keeps, 27 or 99. data must decode to at
        // least that many chars.
        if (n % 2 != 0) {
            data = new int[]{};
            length = 27;
        } else {
            data = new int[]{};
            length = 99;
        }
        String name = decode(data, length).intern();
        n = counter + 9;
        index = n % 128;
        n %= 2;
        return name;
    }

    @Override
    public Class getSdkClass() {
        int n = counter + 83;
        index = n % 128;
        // The class literal needs the Maio library on the classpath when this line runs.
        Class cls = MaioAds.class;
        if (n % 2 != 0) {
            ((MaioAdapter) null).hashCode();
        }
        return cls;
    }

    @Override
    public AdapterInfo getIdentifiers() {
        // Decodes a 15-char and a 3-char string, in argument order, before the counters change.
        AdapterInfo adapterInfo = new AdapterInfo(decode(new int[]{}, 15).intern(), decode(new int[]{}, 3).intern());
        int n = counter + 71;
        index = n % 128;
        // The 79/65 choice is only a parity test: an even sum yields 65, and the method returns
        // here.
        if ((n % 2 != 0 ? 79 : 65) != 79) {
            return adapterInfo;
        }
        ((MaioAdapter) null).hashCode();
        return adapterInfo;
    }

    @Override
    public AdAdapter createAdapter(IAgent agent) {
        // The decoded 4-char string and the caller's agent go to the new adapter.
        MaioNetworkAdapter maioNetworkAdapter = new MaioNetworkAdapter(decode(new int[]{}, 4).intern(), agent);
        int n = counter + 63;
        index = n % 128;
        n %= 2;
        return maioNetworkAdapter;
    }

    @Override
    public String getVersionName() {
        int n = counter + 91;
        index = n % 128;
        int[] data;
        int length;
        // Both branches decode the same two ints. Parity only decides whether 4 or 3 of the chars
        // are kept.
        if (n % 2 == 0) {
            data = new int[]{289661644, -2059036714};
            length = 4;
        } else {
            data = new int[]{289661644, -2059036714};
            length = 3;
        }
        return decode(data, length).intern();
    }

    // Decodes an encoded string constant stored as pairs of ints, four chars per pair.
    private static String decode(int[] data, int length) {
        int n = counter + 39;
        index = n % 128;
        char[] block;
        char[] chars;
        int[] key;
        int i;
        // An even counter sum sizes the output at two chars per int and starts from the first int.
        if (n % 2 == 0) {
            block = new char[4];
            chars = new char[data.length << 1];
            // A fresh clone on each call means any change the cipher makes to its key array stays
            // within that call.
            key = (int[]) keys.clone();
            i = 0;
        } else {
            block = new char[4];
            chars = new char[data.length << 0];
            key = (int[]) keys.clone();
            i = 1;
        }
        // Takes two ints per step. The high and low 16 bits of each int become one char each, so
        // 0x00410042 gives the chars 0x41 and 0x42.
        while (i < data.length) {
            n = index + 117;
            counter = n % 128;
            n %= 2;
            block[0] = (char) (data[i] >> 16);
            block[1] = (char) data[i];
            block[2] = (char) (data[i + 1] >> 16);
            block[3] = (char) data[i + 1];
            // The four chars are processed with false as the flag, and the results are read back
            // from block.
            BlockCipher.process(block, key, false);
            // Int index i maps to char index 2 * i, so ints 0 and 1 fill chars 0 through 3.
            int offset = i << 1;
            chars[offset] = block[0];
            chars[offset + 1] = block[1];
            chars[offset + 2] = block[2];
            chars[offset + 3] = block[3];
            i += 2;
        }
        // Only the first length chars are returned, so length must not exceed chars.length.
        return new String(chars, 0, length);
    }
}

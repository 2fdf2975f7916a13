/*
 * Implements AdNetwork for the SDK whose AdRegistration class getSdkClass returns. Every string it
 * hands out is rebuilt by decodeString from a slice of charTable. Each char is XOR-ed with a mask
 * and a per-position multiple of key. getSdkName and getVersionName choose between two slices by
 * the parity of the shared stateIndex/counter pair, which each call advances by a constant modulo
 * 128.
 */
package com.dralatec.traceback.adapters;

import com.amazon.device.ads.AdRegistration;
import com.dralatec.traceback.IAgent;

public final class AmazonProvider implements AdNetwork {

    private static int stateIndex = 1;
    /**
     * Multiplied by the char position in decodeString; only the low 16 bits of each product
     * survive the char cast.
     */
    private static long key = 2374252643115999268L;
    private static char[] charTable = {
    };
    private static int counter = 0;

    @Override
    public final String getSdkName() {

        int length = 36;
        int start = 0;

        // With stateIndex at its initial 1, the sum 84 is even, so the slice is start 0, length
        // 36; an odd sum switches to start 1, length 78.
        counter = (stateIndex + 83) % 128;
        int v = (stateIndex + 83) % 2;

        if (v != 0){
            start = 1;
            length = 78;
        }
        return decodeString((char) 0, start, length).intern();
    }

    @Override
    public final Class getSdkClass() {

        Class<AdRegistration> clazz = AdRegistration.class;
        int v = counter + 25;
        stateIndex = v % 128;
        boolean b = (v % 2 == 0);

        if (b) {
            ((AmazonProvider) null).superHashCode();
        }

        return clazz;
    }

    @Override
    public final AdapterInfo getIdentifiers() {

        // The identifier slices 36..55 and 56..58 follow the default 36-char name slice; only the
        // first uses a non-zero mask.
        AdapterInfo info = new AdapterInfo(decodeString((char) 0xa7e6, 36, 20).intern(),
                decodeString((char) 0, 56, 3).intern());
        int v = counter + 45;
        stateIndex = v % 128;
        int parity = v % 2;

        return info;
    }

    @Override
    public final Adapter2 createAdapter(IAgent agent) {
        // Uses slice 59..67 with mask 0, the same default slice getVersionName decodes.
        Adapter2 amazonAdapter = new AmazonAdapter(decodeString((char) 0, 59, 9).intern(),
                agent);

        stateIndex = (counter + 35) % 128;
        int parity = (counter + 35) % 2;

        return amazonAdapter;
    }

     @Override
    public final String getVersionName() {

        int v;
        int start = 59;
        int length = 9;
        counter = (stateIndex + 47) % 128;
        v = (stateIndex + 47) % 2;

        if (v != 0){
            length = 25;
            start = 100;
        }
        String result = decodeString((char) 0, start, length).intern();
        counter = (stateIndex + 63) % 128;
        int v2 = (stateIndex + 63) % 2;

        return result;
    }

    // Decodes an obfuscated string by XOR-ing a slice of the character table
    private static String decodeString(char mask, int start, int length) {

        int v = stateIndex + 103;
        counter = v % 128;
        int v2 = v % 2;

        char [] chars = new char [length];
        for (int i = 0; i < length; i++) {
            int index = start + i;
            // The product key * i is computed as a long and truncated to char, so at i = 0 only
            // the mask applies; charTable must hold at least start + length entries.
            chars[i] = (char)(charTable[index] ^ mask ^ key * i);
        }
        String str = new String(chars);
        stateIndex = (counter + 41) % 128;
        int v4 = (counter + 41) % 2;

        return str;
    }

    private int superHashCode() {
        return super.hashCode();
    }

}

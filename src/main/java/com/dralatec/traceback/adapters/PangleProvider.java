/*
 * Implements AdNetwork for the SDK whose TTAdSdk class getSdkClass returns. Name, identifiers,
 * adapter string and version are each rebuilt by decodeString, which adds a delta to every input
 * char, subtracts offset, rotates left by the given shift and may reverse. getSdkName and
 * getVersionName choose between two argument sets by the parity of the shared stateIndex/counter
 * pair, which each call advances modulo 128.
 */
package com.dralatec.traceback.adapters;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.dralatec.traceback.IAgent;

public final class PangleProvider implements AdNetwork {

    /**
     * Subtracted from every decoded char; 0x81 is 129.
     */
    private static int offset = 0x81;
    private static int stateIndex = 1;
    private static int counter = 0;

    @Override
    public final String getSdkName() {
        int length = 58;
        int flag = 14517;

        // With counter at its initial 0 the sum 49 is odd, so length 35 and delta 224 apply; an
        // even sum keeps 58 and 14517.
        int v = counter + 49;
        stateIndex = v % 128;
        if ((v % 2 != 0 )){
            flag = 224;
            length = 35;
        }
        String name = decodeString(false, 16, "", length, flag).intern();
        stateIndex = (counter + 49) % 128;
        int parity = (counter + 49) % 2;

        return name;
    }

    @Override
    public final Class getSdkClass() {
        Class<TTAdSdk> clazz = TTAdSdk.class;
        counter = (stateIndex + 59) % 128;
        int parity = (stateIndex + 59) % 2;
        stateIndex = (counter + 1) % 128;
        boolean flag = (counter + 1) % 2 ==0;

        if (flag){
            int unused = 10 / 0;
        }
        return clazz;
    }

    @Override
    public final AdapterInfo getIdentifiers() {
        // Both identifiers skip reversal. The second rotates 3 chars by 3, which leaves their
        // order unchanged.
        AdapterInfo info = new AdapterInfo(
                decodeString(false, 16, "", 20, 232).intern(),
                decodeString(false, 3, "", 3, 176).intern());

        stateIndex = (counter + 105) % 128;
        int parity = (counter + 105) % 2;
        return info;
    }

    @Override
    public final Adapter2 createAdapter(IAgent agent) {
        // Uses shift 7, length 9 and delta 233, the same defaults getVersionName keeps on even
        // parity.
        Adapter2 pangleAdapter = new PangleAdapter(decodeString(false, 7, "", 9,
                233).intern(), agent);
        counter = (stateIndex + 83) % 128;
        int parity = (stateIndex + 83) % 2;
        if (parity != 0) {
            int unused = 46 / 0;
        }
        return pangleAdapter;
    }

    @Override
    public final String getVersionName() {
        int delta = 233;
        int length = 9;
        int shift = 7;
        counter = (stateIndex + 113) % 128;
        int parity = (stateIndex + 113) % 2;
        // When stateIndex + 113 is even this compares '=' with '=' and keeps the defaults; an odd
        // sum switches to shift 17, length 126, delta 24564.
        if ((parity == 0 ? '=' : 0x35) !='='){
            shift = 17;
            length = 126;
            delta = 24564;
        }
        return decodeString(false, shift, "", length, delta).intern();
    }

    // Decodes an obfuscated string by shifting, rotating and optionally reversing its chars
    private static String decodeString(boolean reverse, int shift, String str, int length, int delta) {
        int v = counter + 35;
        stateIndex = v % 128;
        int parity = v % 2;
        char[] chars = str == null ? null : str.toCharArray();

        char[] decodeBuf = new char[length];
        int i = 0;
        while (i < length) {
            // counter does not change inside this loop, so every pass takes the same branch.
            int v2 = counter + 39;
            stateIndex = v2 % 128;
            if (v2 % 2 == 0) {
                decodeBuf[i] = (char)(delta >>> chars[i]);
                decodeBuf[i] %= offset;
                i += 90;
                continue;
            }
            // Each char becomes input + delta - offset. For example, delta 233 and input 65 give
            // 65 + 233 - 129 = 169.
            decodeBuf[i] = (char)(delta + chars[i]);
            decodeBuf[i] -= offset;
            i++;
        }

        // Rotates left by shift, the same way as the other decoders; shift must not exceed the
        // length.
        if (shift > 0) {
            stateIndex = (counter + 27) % 128;
            int parity2 = (counter + 27) % 2;
            char[] decodeBuf2 = new char[length];
            System.arraycopy(decodeBuf, 0, decodeBuf2, 0, length);
            int len = length - shift;
            System.arraycopy(decodeBuf2, 0, decodeBuf, len, shift);
            System.arraycopy(decodeBuf2, shift, decodeBuf, 0, len);
            counter = (stateIndex + 83) % 128;
            int parity3 = (stateIndex + 83) % 2;
        }

        char[] copied;
        // Every call in this class passes reverse false, so the reversed copy is never built.
        if ((reverse ? (char) 1 : 0) == 0) {
            copied = decodeBuf;
        } else {
            copied = new char[length];
            stateIndex = (counter + 47) % 128;
            int parity4 = (counter + 47) % 2;
            for (int k = 0; k < length; k++) {
                copied[k] = decodeBuf[(length - k) - 1];
            }
        }
        return new String(copied);
    }

}

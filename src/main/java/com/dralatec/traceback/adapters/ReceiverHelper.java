/*
 * Reaches a helper class by reflection and forwards receiver registration calls to it.
 * findHelperClass loads the class by a decoded name, and getInstance calls a static method on it
 * with a Context. registerReceiver and unregisterReceiver call methods by decoded names on the
 * object getInstance returned, so getInstance must come first. Reflective access and invocation
 * failures are swallowed: getInstance returns null and the other two return quietly. The static
 * callCounter and slot fields are stepped modulo 128 across calls.
 */
package com.dralatec.traceback.adapters;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public final class ReceiverHelper {

    public static Object getInstance(Context context) {
        int step = slot + 49;
        callCounter = step % 128;

        try {
            Class helperClass = ReceiverHelper.findHelperClass();
            Method getInstanceReflect = ReflectionUtil.findMethod(
                    helperClass, decodeString(
                            "",
                            "", (char) 0, -942168630, "\0\0\0\0").intern(),
                    Arrays.asList(new Object[]{context}));
            // A null target means the found method is called as a static method, and its return
            // value is handed back as the helper instance.
            return getInstanceReflect.invoke(null, context);
        }
        catch (IllegalAccessException | InvocationTargetException e) {
            int next = slot + 31;
            callCounter = next % 128;
            if (next % 2 == 0) {
                ((ReceiverHelper) null).superHashCode();
            }
            // Callers get null when the reflective call fails.
            return null;
        }
    }

    public static void registerReceiver(
            Object helper, BroadcastReceiver receiver, IntentFilter filter) {
        int step = slot + 75;
        callCounter = step % 128;
        try {
            Method registerReceiverReflect = ReflectionUtil.findMethod(
                    helper, decodeString(
                            "",
                            "", '\ue718', 0, "\0\0\0\0").intern(),
                    Arrays.asList(new Object[]{receiver, filter}));
            // helper is the target of the call, so it must be an object that has the looked-up
            // method; receiver and filter are passed in that order.
            registerReceiverReflect.invoke(helper, receiver, filter);
        }
        catch (IllegalAccessException | InvocationTargetException e) {
            // On failure the counter update below is skipped and the caller gets no signal.
            return;
        }
        int next = slot + 51;
        callCounter = next % 128;
    }

    public static void unregisterReceiver(Object helper, BroadcastReceiver receiver) {
        int step = callCounter + 1;
        slot = step % 128;
        try {
            Method unregisterReceiverReflect = ReflectionUtil.findMethod(
                    helper, decodeString(
                            "",
                            "", '\u52e7', 0, "\0\0\0\0").intern(),
                    Arrays.asList(new Object[]{receiver}));
            // Only the receiver is passed, matching the single-element argument list used for the
            // lookup.
            unregisterReceiverReflect.invoke(helper, receiver);
        }
        catch (IllegalAccessException | InvocationTargetException e) {
            return;
        }
        int next = slot + 83;
        callCounter = next % 128;
        if (next % 2 == 0) {
            ((ReceiverHelper) null).superHashCode();
        }
    }

    /**
     * Tries loadClass once with false as the second argument and, if that returns null, tries
     * again; the parity of next decides whether the retry passes true or false. The result can
     * still be null if neither attempt finds a class.
     */
    public static Class findHelperClass() {
        int step = callCounter + 23;
        slot = step % 128;

        Class<?> helperClass = ReflectionUtil.loadClass(
                decodeString(
                        "",
                        "", (char) 0, 0, "\0\0\0\0").intern(),
                false);
        if (helperClass == null) {
            int next = slot + 13;
            callCounter = next % 128;

            helperClass = next % 2 == 0
                    ? ReflectionUtil.loadClass(
                            decodeString(
                                    "",
                                    "", (char) 0, 0, "\0\0\0\0").intern(),
                            true)
                    : ReflectionUtil.loadClass(
                            decodeString(
                                    "",
                                    "", (char) 0, 0, "\0\0\0\0").intern(),
                            false);
            int last = callCounter + 117;
            slot = last % 128;
        }
        return helperClass;
    }

    // Decodes an obfuscated string constant.
    private static String decodeString(String xorByteKey, String encoded, char leadKey, int charOffset, String offsetKey) {
        char[] offsetKeyArr = offsetKey != null ? offsetKey.toCharArray() : null;

        char[] encodedArr = null;
        if (encoded != null) {
            int step = callCounter + 115;
            slot = step % 128;
            encodedArr = encoded.toCharArray();
        }

        char[] xorByteKeyArr = null;
        if (xorByteKey != null) {
            int step = callCounter + 87;
            slot = step % 128;
            xorByteKeyArr = xorByteKey.toCharArray();
            if (step % 2 != 0) {
                int length = ((Object[]) null).length;
            }
        }

        // The clones are the working keys that CharMixer.mix updates for each character.
        char[] xorByteKeyArrKeys = (char[]) xorByteKeyArr.clone();

        char[] offsetKeyArrKeys = (char[]) offsetKeyArr.clone();

        xorByteKeyArrKeys[0] ^= leadKey;
        offsetKeyArrKeys[2] += (char) charOffset;

        int arrayLen = encodedArr.length;
        char[] charResultArr = new char[arrayLen];
        // Each output char is the encoded char XORed with key slot (i + 3) % 4 (slot 3 for i = 0,
        // slot 0 for i = 1), then with keyMix, seed and xorMask. The ^= with the long keyMix keeps
        // only its low 16 bits.
        for (int i = 0; i < arrayLen; i++) {

            CharMixer.mix(xorByteKeyArrKeys, offsetKeyArrKeys, i);

            char mixedChar = encodedArr[i];
            mixedChar ^= xorByteKeyArrKeys[(i + 3) % 4];
            mixedChar ^= keyMix;
            mixedChar ^= seed;
            mixedChar ^= xorMask;

            charResultArr[i] = mixedChar;
        }
        return new String(charResultArr);
    }

    private int superHashCode() {
        return super.hashCode();
    }

    /**
     * Rolling counters shared by all calls, each kept in 0..127 by the modulo.
     */
    private static int callCounter;
    private static int slot;
    private static char xorMask;
    private static int seed;
    private static long keyMix;
    static {
        callCounter = 1;

        // xorMask is the fixed XOR term applied to every decoded character.
        xorMask = (char) 0x1141;
    }
}

/*
 * Reports the YouAPPi ad network through AdNetwork: getSdkName gives a decoded name and
 * getSdkClass the YouAPPi class, while getIdentifiers, createAdapter and getVersionName return
 * null. Every method steps the static counters shared with decode. decode turns an encoded string
 * into text by looking each code up in KEY_CHARS, and the static flags choose which of its three
 * inputs it reads.
 */
package com.dralatec.traceback.adapters;

import com.dralatec.traceback.IAgent;
import com.youappi.sdk.YouAPPi;

public final class YouAppiProvider implements AdNetwork {
    private static int counter;
    private static int lastCounter;
    private static int offset;
    private static char[] KEY_CHARS;
    /**
     * With enabledFlag set, decode reads latinText; otherwise useFlag picks text over codes. The
     * static block sets both true.
     */
    private static boolean useFlag;
    private static boolean enabledFlag;

    static {
        counter = 1;
        lastCounter = 0;
        offset = 250;
        useFlag = true;
        enabledFlag = true;
        KEY_CHARS = new char[]{};
    }

    @Override
    public final String getSdkName() {
        int k = lastCounter + 21;
        counter = k % 128;
        int m1 = k % 2;
        // The shift follows the parity of k: from lastCounter 0, k is 21, which is odd, so the
        // shift is 127; an even k gives 101.
        return decode(null, null, (m1 != 0) ? 127 : 101, "").intern();
    }

    @Override
    public final Class getSdkClass() {
        int i = counter + 117;
        lastCounter = i % 128;
        if (i % 2 != 0) {
            // fails on purpose in odd rounds
            int length = ((Object[]) null).length;
        }
        return YouAPPi.class;
    }

    @Override
    public final AdapterInfo getIdentifiers() {
        int i = counter + 117;
        lastCounter = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return null;
    }

    @Override
    public final AdAdapter createAdapter(IAgent agent) {
        int i = counter + 73;
        lastCounter = i % 128;
        int i3 = counter + 17;
        lastCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return null;
    }

    @Override
    public final String getVersionName() {
        int i = counter + 11;
        lastCounter = i % 128;
        if (i % 2 != 0) {
            int i3 = 11 / 0;
        }
        int i4 = lastCounter + 51;
        counter = i4 % 128;
        if (i4 % 2 == 0) {
            int i6 = 46 / 0;
        }
        return null;
    }

    /**
     * The unchecked cast to a type variable lets checked exceptions, such as the encoding
     * exception from getBytes, leave decode with no throws clause; the return type lets callers
     * write throw.
     */
    private static <ToBeThrown extends Throwable> RuntimeException rethrow(Throwable throwable) throws ToBeThrown {
        throw (ToBeThrown) throwable;
    }

    // Decodes a string constant from one of the three encoded forms.
    private static String decode(int[] codes, String text, int shift, String latinText) {
        try {
            byte[] abyte0 = null;
            if (latinText != null) {
                int i = lastCounter + 15;
                counter = i % 128;
                // Java bytes are signed, so shift is added to each one before it indexes
                // KEY_CHARS.
                abyte0 = latinText.getBytes("ISO-8859-1");
                if (i % 2 == 0) {
                    int fault = 1 / 0;
                }
            }
            char[] ac = text == null ? null : text.toCharArray();
            char[] ac1 = KEY_CHARS;
            int j = offset;
            boolean flag = enabledFlag;
            if (flag) {
                int k = counter + 39;
                lastCounter = k % 128;
                int l = abyte0.length;
                char[] ac2 = new char[l];
                for (int i4 = 0; i4 < l; i4++) {
                    // Output runs backwards over the input: for l = 3, ac2[0] comes from abyte0[2]
                    // and ac2[2] from abyte0[0]; each looked-up char is lowered by offset.
                    ac2[i4] = (char) (ac1[abyte0[(l - 1) - i4] + shift] - j);
                }

                return new String(ac2);
            }
            if (useFlag) {
                int j1 = ac.length;
                char[] ac3 = new char[j1];
                for (int k4 = 0; k4 < j1; k4++) {
                    // The text and codes paths subtract shift instead of adding it, with the same
                    // reversal.
                    ac3[k4] = (char) (ac1[ac[(j1 - 1) - k4] - shift] - j);
                    int l1 = counter + 69;
                    lastCounter = l1 % 128;
                }

                return new String(ac3);
            } else {
                int k2 = codes.length;
                char[] ac4 = new char[k2];
                for (int l2 = 0; l2 < k2; l2++) {
                    ac4[l2] = (char) (ac1[codes[(k2 - 1) - l2] - shift] - j);
                }

                return new String(ac4);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
}

package com.dralatec.traceback.adapters;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPrefsStore {
    private static char keyChar;
    private static int keyInt;
    private static long keyLong;

    static {
        initKeys();
        mStoredId = null;
        mStoredCheck = null;
    }

    public static String getStoredId(Context c) {
        if (mStoredId == null) {
            if (mStoredCheck == null) {
                try {
                    Class.forName(decryptString("\0\0\0\0", 1362163628, "", (char)'\u0000', "").intern());
                    mStoredCheck = decryptString("\0\0\0\0", 0, "", '\u3c12', "").intern();
                } catch (Throwable thr) {
                    mStoredCheck = decryptString("\0\0\0\0", -1406984192, "", '\u6cd3', "").intern();
                }
            }

            if (mStoredCheck.equals(decryptString("\0\0\0\0", 0, "", '\u3c12', "").intern())) {
                SharedPreferences sps = c.getSharedPreferences(decryptString("\0\0\0\0", 0, "", (char)'\u0000', "").intern(), 0);
                mStoredId = sps.getString(decryptString("\0\0\0\0", 0, "", '\u8b3f', "").intern(), null);
            }
        }

        return mStoredId;
    }

    private static String mStoredId;
    private static String mStoredCheck;

    // Decodes an embedded string by XOR-ing each char with a rolling key mixed from w and s0.
    private static String decryptString(String s0, int len, String s, char cu, String w) {
        char[] input = (s != null ? s : (String)null).toCharArray();
        char[] seed = w.toCharArray();
        char[] key = (s0 != null ? s0 : (String)null).toCharArray();
        char[] seedCopy = ((char[])seed.clone());
        char[] keyCopy = ((char[])key.clone());
        seedCopy[0] ^= cu;
        keyCopy[2] += (char) len;
        char[] ret = new char[input.length];
        for (int i = 0; i < input.length; i++) {
            CharMixer.mix(seedCopy, keyCopy, i);
            char decodedChar = (char)(int)(input[i]^seedCopy[(i+3)%4]^keyLong^keyInt^keyChar);
            ret[i] = decodedChar;
        }
        return new String(ret);
    }

    static void initKeys() {
        keyChar = '\ub24f';
        keyInt = 0x0;
        keyLong = 0x0;
    }
}

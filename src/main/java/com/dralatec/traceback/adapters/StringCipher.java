package com.dralatec.traceback.adapters;

// Compile stand-in: the string hiding is not reproduced; each method leaves its arguments as they are.
public final class StringCipher {
    public static char[] decode(long key, char[] chars) {
        return chars;
    }
}

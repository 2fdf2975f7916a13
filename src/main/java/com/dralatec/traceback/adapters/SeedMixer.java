package com.dralatec.traceback.adapters;

// Compile stand-in: the string hiding is not reproduced; each method leaves its arguments as they are.
public final class SeedMixer {
    public static char[] mix(long key, char[] chars) {
        return chars;
    }
}

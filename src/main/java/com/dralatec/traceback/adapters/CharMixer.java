package com.dralatec.traceback.adapters;

public final class CharMixer {
    // Advances the keystream state used by the string decoders for one position.
    public static void mix(char[] state, char[] counters, int i) {
        char c = (char) (((state[i % 4] * 32718) + counters[(i + 2) % 4]) % 65535);
        int i2 = (i + 3) % 4;
        counters[i2] = (char) (((state[i2] * 32718) + counters[(i + 2) % 4]) / 65535);
        state[i2] = c;
    }
}

package com.dralatec.traceback.adapters;

// Compile stand-in: the string hiding is not reproduced; each method leaves its arguments as they are.
public final class BlockCipher {
    public static void process(char[] block, int[] key, boolean flag) {
    }

    public static void transform(char[] block, int[] key, boolean flag) {
    }

    public static void decipher(char[] block, int[] key, boolean flag) {
    }

    public static void decode(char[] block, int[] key, boolean flag) {
    }

    public static void decodeBlock(char[] block, int[] key, boolean flag) {
    }

    public static void processBlock(char[] block, int[] key, boolean flag) {
    }
}

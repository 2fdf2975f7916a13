package com.dralatec.traceback.adapters;

// Compile stand-in: the string hiding is not reproduced; each method leaves its arguments as they are.
public final class CharPairCipher {
    public static void decrypt(char[] pair, char a, char b, char c, char d) {
    }

    public static void apply(char[] pair, char a, char b, char c, char d) {
    }

    public static void transformPair(char[] pair, char a, char b, char c, char d) {
    }

    public static void decodePair(char[] pair, char a, char b, char c, char d) {
    }
}

package com.dralatec.traceback.adapters;

// Compile stand-in: the string hiding is not reproduced; each method leaves its arguments as they are.
public final class CharCipher {
    public static void encode(char[] pair, char a, char b, char c, char d) {
    }

    public static void decrypt(char[] pair, char a, char b, char c, char d) {
    }

    public static void decipher(char[] pair, char a, char b, char c, char d) {
    }

    public static void transform(char[] pair, char a, char b, char c, char d) {
    }
}

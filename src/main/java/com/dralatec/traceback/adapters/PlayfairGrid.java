package com.dralatec.traceback.adapters;

// Compile stand-in: the string hiding is not reproduced; each method gives back its first argument unchanged.
public final class PlayfairGrid {
    public static int row(char c, char key) {
        return c;
    }

    public static int column(char c, char key) {
        return c;
    }

    public static int shift(int i, char key) {
        return i;
    }

    public static int index(int row, int column, char key) {
        return row;
    }
}

/*
 * Small integer helpers; a zero b makes divide, remainder and previousIndex throw
 * ArithmeticException.
 */
package com.dralatec.traceback.adapters;

public final class MathUtil {
    public static int divide(int a, int b) {
        return a / b;
    }

    public static int remainder(int a, int b) {
        return a % b;
    }

    /**
     * Steps back one slot in a ring of size b: a 0 with b 5 gives 4, and a 3 gives 2.
     */
    public static int previousIndex(int a, int b) {
        return (a + b - 1) % b;
    }

    public static int multiplyAdd(int a, int b, int c) {
        return a * c + b;
    }
}

/*
 * Division node whose apply picks the arithmetic width from the operand types: double if either
 * operand is a Double, else long if either is a Long, otherwise int.
 */
package com.dralatec.traceback.adapters;

public final class DivideExpr extends ArithmeticExpr {

    public DivideExpr(Condition left, Condition right, LabeledCounter counter) {
        super(left, right, counter);
    }

    @Override
    public final Number apply(Number num1, Number num2) {
        // The checks go widest first; for example Integer 7 and Long 2 give long 3 (truncated),
        // while Integer 7 and Double 2.0 give 3.5, and Float or other Number types fall through to
        // int division.
        if (num1 instanceof Double || num2 instanceof Double) {
            return num1.doubleValue() / num2.doubleValue();
        } else if (num1 instanceof Long || num2 instanceof Long) {
            // A zero divisor throws ArithmeticException in the long and int branches, whereas the
            // double branch returns Infinity or NaN.
            return num1.longValue() / num2.longValue();
        }

        return num1.intValue() / num2.intValue();
    }

    @Override
    public final String operator() {
        return decodeString("").intern();
    }
    private static final long key = 2482055694677052936L;
    private static String decodeString(String msg) {
        char[] msgChars = msg.toCharArray();
        char key = msgChars[0];
        char[] decoded = new char[msgChars.length - 1];
        for (int i = 1, l = msgChars.length; i < l; ++i) {
            decoded[i - 1] = (char)(msgChars[i] ^ (i * key) ^ DivideExpr.key);
        }

        return new String(decoded);
    }
}

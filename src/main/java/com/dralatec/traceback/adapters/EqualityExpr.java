/*
 * Equality node: numeric values are equal when their BigDecimal comparison is zero, so 1 and 1.0
 * match, and values that cannot be parsed as numbers are compared by reference identity.
 */
package com.dralatec.traceback.adapters;

public final class EqualityExpr extends CompareExpr {

    public EqualityExpr(Condition left, Condition right, LabeledCounter counter) {
        super(left, right, counter);
    }

    @Override
    final boolean test(int comparison) {
        if (comparison == 0) {
            return true;
        }

        return false;
    }

    @Override
    final boolean compareObjects(Object left, Object right) {
        // Reference identity rather than equals, so two distinct objects holding the same text
        // compare false unless they are the same instance.
        return left == right;
    }

    private static int offset = 70;
    /**
     * Builds a string of limit chars by shifting each input char by offsetDelta minus offset, then
     * optionally rotating left by insert positions and reversing the result; message must hold at
     * least limit chars.
     */
    private static String decodeString(boolean removeEscapeChars, int insert, String message, int limit, int offsetDelta) {
        char[] text = message != null
                ? message.toCharArray()
                : null;
        char[] decoded = new char[limit];

        for (int i = 0; i < limit; ++i) {
            decoded[i] = (char) (text[i] + offsetDelta);
            decoded[i] -= offset;
        }

        if (insert > 0) {
            char[] buffer = new char[limit];
            System.arraycopy(decoded, 0, buffer, 0, limit);
            // rotate left by insert positions
            System.arraycopy(buffer, 0, decoded, limit - insert, insert);
            System.arraycopy(buffer, insert, decoded, 0, limit - insert);
        }

        if (removeEscapeChars) { // reverse the order of the chars
            char[] newMsgChars = new char[limit];
            for (int i = 0; i < limit; ++i) {
                newMsgChars[i] = decoded[limit - i - 1];
            }
            decoded = newMsgChars;
        }


        return new String(decoded);
    }

    @Override
    public final String operator() {
        return decodeString(false, 2, "\0\0", 2, 131).intern();
    }
}

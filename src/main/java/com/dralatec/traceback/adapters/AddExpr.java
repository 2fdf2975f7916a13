/*
 * Evaluates an addition node. step runs the left and then the right operand condition with the
 * same context and options. It concatenates as strings when either value is a String. Otherwise it
 * adds the numbers as double, long or int, chosen by the operand types. operator() builds its text
 * with decode from the static charTable, xorKey and a shift; the flags set in the static block
 * pick which of decode's paths runs.
 */
package com.dralatec.traceback.adapters;

public final class AddExpr extends BinaryExpr {
    /**
     * Instantiates with both conditions and a labels receiver.
     */
    public AddExpr(Condition left, Condition right, LabeledCounter labelsReceiver) {
        super(left, right, labelsReceiver);
    }

    /**
     * If left or right is a String, it returns String concatenation; Otherwise - returns addition, according to the
     * type of the result.
     */
    @Override
    public final MatchResult step(
            AdRequestContext context, MatchOptions matchOptions) {
        // Both operands are evaluated before any type check, so each operand's run happens even
        // when the outcome is a concatenation.
        MatchResult leftResult = getLeft().run(context, matchOptions);
        MatchResult rightResult = getRight().run(context, matchOptions);

        // A String on either side wins over arithmetic: "a" and 3 give "a3", and a null value
        // beside a String is written as "null" by Java concatenation.
        if (leftResult.getValue() instanceof String || rightResult.getValue() instanceof String) {
            return new MatchResult(leftResult.getValue() + "" + rightResult.getValue());
        }

        Number left = leftResult.asNumber();
        Number right = rightResult.asNumber();

        // A Double on either side widens both to double: Integer 2 plus Double 1.5 gives 3.5.
        if (left instanceof Double || right instanceof Double) {
            return new MatchResult(left.doubleValue() + right.doubleValue());
        }

        // A Long on the left here, or on the right at the next check, makes the sum a long.
        // Integer 1 plus Long 5 gives Long 6, so long operands are not cut down by intValue.
        if (left instanceof Long) {
            return new MatchResult(left.longValue() + right.longValue());
        }
        int tick = mark + 75;
        cursor = tick % 128;
        if (right instanceof Long) {
            return new MatchResult(left.longValue() + right.longValue());
        }
        // When neither side is a Double or a Long, both are added as int, and the int sum wraps:
        // Integer.MAX_VALUE plus 1 gives Integer.MIN_VALUE.
        MatchResult result = new MatchResult(left.intValue() + right.intValue());
        tick = mark + 33;
        cursor = tick % 128;
        return result;
    }

    /* Private */

    private static int cursor = 1;

    /**
     * reverseFlag is tested before forwardFlag in decode, so with both set true in the static
     * block the byte-source path is taken.
     */
    private static boolean forwardFlag;
    private static boolean reverseFlag;
    private static int mark;

    private static int xorKey;

    private static char[] charTable;

    static {
        forwardFlag = true;
        xorKey = 242;
        charTable = new char[]{'\u011d'};
        reverseFlag = true;
    }

    @Override public final String operator() {
        int tick = mark + 111;
        cursor = tick % 128;
        return decode(null, null, tick % 2 != 0 ? 127 : 55, "").intern();

    }
    /**
     * Each path fills the output back to front: output index i reads source element length-1-i,
     * adjusts it by shift to index charTable, then subtracts key.
     */
    private static String decode(int[] codes, String chars, int shift, String bytes) {
        try {
            int tick = cursor + 47;
            mark = tick % 128;
            tick %= 2;
            // ISO-8859-1 gives one byte per char, but Java bytes are signed, so source chars above
            // 127 become negative before shift is added.
            byte[] byteSource = bytes == null ? null : bytes.getBytes("ISO-8859-1");
            char[] charSource = chars == null ? null : chars.toCharArray();
            int index = 0;
            char[] table = charTable;
            int key = xorKey;
            if (reverseFlag) {
                tick = cursor + 77;
                mark = tick % 128;
                tick = tick % 2;
                int length = byteSource.length;
                char[] out = new char[length];
                for (index = 0; index < out.length; index++) {
                    out[index] = (char) (table[byteSource[length - 1 - index] + shift] - key);
                }
                return new String(out);
            }
            else if (forwardFlag) {
                tick = cursor + 85;
                mark = tick % 128;
                tick = tick % 2;
                int length = charSource.length;
                char[] out = new char[length];
                for (index = 0; index < out.length; index++) {
                    out[index] = (char) (table[charSource[length - 1 - index] - shift] - key);
                }
                return new String(out);
            }
            int length = codes.length;
            char[] out = new char[length];
            while (index < out.length) {
                tick = mark + 85;
                cursor = tick % 128;
                if (tick % 2 == 0){
                    out[index] = (char) (table[codes[length - 1 + index] >> shift] >> key);
                    index += 84;
                } else {
                    out[index] = (char) (table[codes[length - 1 - index] - shift] - key);
                    index += 1;
                }
            }
            return new String(out);
        } catch(Throwable th) {
            // Any Throwable, including the checked exception getBytes declares, is rethrown
            // unchanged, so decode needs no throws clause.
            throw rethrow(th);
        }
    }

    /**
     * The unchecked cast to T lets a checked exception leave without being declared. This method
     * never returns normally; its return type only allows callers to write throw rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T)th;
    }
}

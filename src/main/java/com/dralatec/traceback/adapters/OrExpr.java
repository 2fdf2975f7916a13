/*
 * Evaluates a logical OR node: step runs the left operand, converts its result with asBoolean, and
 * combines it with the right operand's boolean into a new MatchResult. operator() returns text
 * built by decode from the two-char charTable and xorKey.
 */
package com.dralatec.traceback.adapters;

public final class OrExpr extends BinaryExpr {
    /**
     * Instantiates with both conditions and a labels receiver.
     */
    public OrExpr(
            Condition left, Condition right, LabeledCounter labelsReceiver) {
        super(left, right, labelsReceiver);
    }

    /**
     * Combines result of both operands with {@code OR} operator.
     */
    @Override
    public final MatchResult step(
            AdRequestContext context,
            MatchOptions matchOptions) {
        // Java's || short-circuits, so the right operand is run only when the left result is
        // false.
        return new MatchResult(
                getLeft().run(context, matchOptions).asBoolean() || getRight()
                        .run(context, matchOptions).asBoolean());
    }

    /* Private */

    private static int cursor = 1;
    private static int mark;
    private static char[] charTable;
    private static long xorKey;

    static {
        charTable = new char[]{'|', '\u7348'};
        xorKey = 3858487150804628276L;
    }

    @Override
    public final String operator() {
        int tick = mark + 15;
        cursor = tick % 128;
        tick = tick % 2;
        String result = decode('\0', 0, 2).intern();
        tick = mark + 113;
        cursor = tick % 128;
        return result;
    }
    /**
     * Output char index is charTable[offset + index] XOR (index * xorKey) XOR key, cut to 16 bits
     * by the char cast. The product is 0 at index 0, so the first char depends only on the table
     * entry and key. offset + length must not exceed charTable's length.
     */
    private static String decode(char key, int offset, int length) {
        int tick = mark + 75;
        cursor = tick % 128;
        tick = tick % 2;
        char[] map = new char[length];
        int index = 0;
        for (; index < map.length; index++) {
            map[index] = (char) (charTable[offset + index] ^ (index * xorKey) ^ key);
            tick = mark + 9;
            cursor = tick % 128;
            tick = tick % 2;
        }
        return new String(map);
    }
}

package com.dralatec.traceback.adapters;

public final class LogicalAndExpr extends BinaryExpr {

    public LogicalAndExpr(Condition left, Condition right, LabeledCounter counter) {
        super(left, right, counter);
    }

    @Override
    public final MatchResult step(AdRequestContext ctx, MatchOptions options) {
        // result of test is a logical AND; the right side is only evaluated when the left is true
        boolean left = getLeft().run(ctx, options).asBoolean();

        return new MatchResult(left && getRight().run(ctx, options).asBoolean());
    }

    @Override
    public final String operator() {
        return decodeString(2, "xx", (byte) 82).intern();
    }

    private static char key = '\u0001';
    private static char[] chars = { '&' };

    private static String decodeString(int length, String text, byte delta) {
        char[] textChars = text != null
                ? text.toCharArray()
                : null;
        char[] decoded = new char[length];
        if (length % 2 != 0) { // decode alone char
            decoded[--length] = (char)(textChars[length] - delta);
        }
        if (length <= 1) return new String(decoded);
        for (int i = 0; i < length; i += 2) {
            char l = textChars[i], r = textChars[i+1];
            if (l == r) {
                decoded[i] = (char)(l - delta);
                decoded[i + 1] = (char)(r - delta);
            } else { // pair decoding through the table
                int lx = MathUtil.divide(l, key), ly = MathUtil.remainder(l, key);
                int rx = MathUtil.divide(r, key), ry = MathUtil.remainder(r, key);

                if (ly == ry) { // same column
                    lx = MathUtil.previousIndex(lx, key);
                    rx = MathUtil.previousIndex(rx, key);
                    int val1 = MathUtil.multiplyAdd(lx, ly, key), val2 = MathUtil.multiplyAdd(rx, ry, key);
                    decoded[i] = chars[val1];
                    decoded[i + 1] = chars[val2];
                } else if (lx == rx) { // same row
                    ly = MathUtil.previousIndex(ly, key);
                    ry = MathUtil.previousIndex(ry, key);
                    int val1 = MathUtil.multiplyAdd(lx, ly, key), val2 = MathUtil.multiplyAdd(rx, ry, key);
                    decoded[i] = chars[val1];
                    decoded[i + 1] = chars[val2];
                } else { // diagonal swap
                    int val1 = MathUtil.multiplyAdd(lx, ry, key), val2 = MathUtil.multiplyAdd(rx, ly, key);
                    decoded[i] = chars[val1];
                    decoded[i + 1] = chars[val2];
                }
            }
        }

        return new String(decoded);
    }
}

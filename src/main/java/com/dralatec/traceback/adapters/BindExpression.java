package com.dralatec.traceback.adapters;

public final class BindExpression extends Condition {
    private static int cursorA2 = 1;
    private static int cursorB2 = 0;
    private static char[] key = {' ', '\u1942', '\u32de'};
    private static long seed = 3292899234968836479L;
    private NameExpression left;
    private Condition right;

    public BindExpression(NameExpression left, Condition right, LabeledCounter level) {
        super(level);
        this.left = left;
        this.right = right;
    }

    @Override
    public final MatchResult step(AdRequestContext state, MatchOptions pattern) {
        int counter = cursorA2 + 35;
        cursorB2 = counter % 128;

        MatchResult result;
        if (counter % 2 != 0) {
            result = this.right.run(state, pattern);
            state.put(this.left.getName(), result.getValue());
            int trap = 45 / 0;
        } else {
            result = this.right.run(state, pattern);
            state.put(this.left.getName(), result.getValue());
        }
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            int counter = cursorB2 + 87;
            cursorA2 = counter % 128;
            return true;
        } else if (other == null || this.getClass() != other.getClass()) {
            return false;
        } else {
            BindExpression that = (BindExpression) other;
            if (this.left != null) {
                int counter = cursorB2 + 125;
                cursorA2 = counter % 128;
                if (counter % 2 == 0) {
                    boolean equal = this.left.equals(that.left);
                    int trap = ((Object[]) null).length;
                    if (!equal) {
                        return false;
                    }
                } else if (!this.left.equals(that.left)) {
                    return false;
                }
            } else if (that.left != null) {
                return false;
            }

            if (this.right != null) {
                int counter = cursorA2 + 125;
                cursorB2 = counter % 128;
                return this.right.equals(that.right);
            } else return that.right == null;
        }
    }

    @Override
    public final int hashCode() {
        int result;
        if (this.left != null) {
            int counter = cursorA2 + 81;
            cursorB2 = counter % 128;
            if (counter % 2 == 0) {
                result = this.left.hashCode();
            } else {
                result = this.left.hashCode();
                int trap = 39 / 0;
            }
        } else {
            result = 0;
        }
        int scaled = result * 31;
        int rightHash = 0;
        if (this.right == null) {
            int counter = cursorA2 + 87;
            cursorB2 = counter % 128;
        } else {
            rightHash = this.right.hashCode();
        }
        return scaled + rightHash;
    }

    @Override
    public final String toString() {
        String text = this.left + decodeChars('\u0000', 0, 3).intern()
                + this.right;
        int counter = cursorB2 + 5;
        cursorA2 = counter % 128;
        if (counter % 2 != 0) {
            return text;
        } else {
            ((BindExpression) null).superHashCode();
            return text;
        }
    }

    // Decodes an obfuscated string constant from the key table.
    private static String decodeChars(char mask, int offset, int length) {
        char[] chars = new char[length];

        for (int index = 0; index < length; ++index) {
            int counter = cursorB2 + 23;
            cursorA2 = counter % 128;
            chars[index] = (char) (key[offset + index] ^ index * seed ^ mask);
        }
        String result = new String(chars);
        int counter = cursorA2 + 35;
        cursorB2 = counter % 128;
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}

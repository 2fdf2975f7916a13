package com.dralatec.traceback.adapters;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ListExpression extends Condition {
    private Condition[] children;
    private static int cursorA3 = 1;
    private static int cursorB3 = 0;
    private static char[] codeChars = {'-', 'f'};


    public ListExpression(List<Condition> list, LabeledCounter level) {
        super(level);
        this.children = new Condition[list.size()];
        list.toArray(this.children);
    }

    @Override
    public final MatchResult step(AdRequestContext state, MatchOptions options) {
        List<Object> values = new ArrayList<Object>();
        Condition[] items = this.children;
        int length = items.length;
        int index = 0;

        int counter = cursorB3 + 25;
        cursorA3 = counter % 128;

        while (index < length) {
            int loopCounter = cursorA3 + 73;
            cursorB3 = loopCounter % 128;
            Condition child = items[index];
            values.add(child.run(state, options).getValue());
            ++index;
        }
        return new MatchResult(values);
    }

    @Override
    public final String toString() {
        String text = decodeString("\u0001", new int[]{0, 1, 0, 1}, false).intern()
                + join(this.children)
                + decodeString("\u0001", new int[]{1, 1, 112, 1}, false).intern();
        int counter = cursorB3 + 87;
        cursorA3 = counter % 128;
        return text;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            int counter = cursorB3 + 9;
            cursorA3 = counter % 128;
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            ListExpression that = (ListExpression) other;
            boolean equal = Arrays.equals(this.children, that.children);
            int counter = cursorB3 + 73;
            cursorA3 = counter % 128;
            return equal;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int counter = cursorB3 + 123;
        cursorA3 = counter % 128;
        int hash = Arrays.hashCode(this.children);
        counter = cursorB3 + 27;
        cursorA3 = counter % 128;
        return hash;
    }

    // Decodes an obfuscated string constant from the code table.
    private static String decodeString(String data, int[] params, boolean reverse) {
        try {
            byte[] bytes = null;
            if (data != null) {
                int counter = cursorB3 + 59;
                cursorA3 = counter % 128;
                if (counter % 2 == 0) {
                    bytes = data.getBytes("ISO-8859-1");
                    int trap = 57 / 0;
                } else {
                    bytes = data.getBytes("ISO-8859-1");
                }
            }

            int start = params[0];
            int firstShifted = 1;
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = codeChars;
            char[] chars = new char[length];
            System.arraycopy(table, start, chars, 0, length);
            char[] decoded;
            if (bytes != null) {
                int counter = cursorA3 + 1;
                cursorB3 = counter % 128;
                decoded = new char[length];

                char previous = 0;

                for (int index = 0; index < length; ++index) {
                    if (bytes[index] == 1) {
                        int bitCounter = cursorB3 + 29;
                        cursorA3 = bitCounter % 128;
                        if (bitCounter % 2 == 0) {
                            decoded[index] = (char) (chars[index] - 1 + 0 >>> previous);
                        } else {
                            decoded[index] = (char) ((chars[index] << 1) + 1 - previous);
                        }
                    } else {
                        decoded[index] = (char) ((chars[index] << 1) - previous);
                    }

                    previous = decoded[index];
                }
            } else {
                decoded = chars;
            }

            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - rotation, rotation);
                System.arraycopy(copy, rotation, decoded, 0, length - rotation);
            }

            if (reverse) {
                int counter = cursorA3 + 13;
                cursorB3 = counter % 128;
                char[] reversed = new char[length];

                for (int index = 0; index < length; ++index) {
                    reversed[index] = decoded[length - index - 1];
                }

                decoded = reversed;
            }

            if (shift > 0) {
                int counter = cursorB3 + 65;
                cursorA3 = counter % 128;
                if (counter % 2 != 0) {
                    firstShifted = 0;
                }

                for (int index = firstShifted; index < length; ++index) {
                    decoded[index] -= params[2];
                }
            }

            return new String(decoded);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

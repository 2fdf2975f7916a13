/*
 * Base class for expression nodes evaluated against an AdRequestContext and MatchOptions.
 * Subclasses implement step, and callers use run, which keeps stepping while a result's value is
 * itself a Condition, so one node can hand evaluation to another without recursion. Each node may
 * carry a LabeledCounter, which getLevel reports as a count and describe appends to a decoded
 * prefix. join renders arrays for subclasses' toString output.
 */
package com.dralatec.traceback.adapters;

public abstract class Condition {
    /**
     * Optional; when null, getLevel returns -1 and describe returns an empty string.
     */
    private LabeledCounter context;

    private static int cursorA = 0;
    private static int cursorB = 1;
    private static char charA = '\u3755';
    private static char charB = '\u4653';
    private static char charC = '\u25f7';
    private static char charD = '\ub11f';

    /**
     * Performs one evaluation step; a result whose value is a Condition makes run continue with
     * that condition instead of returning.
     */
    public abstract MatchResult step(AdRequestContext state, MatchOptions options);

    public Condition(LabeledCounter expressionLevel) {
        this.context = expressionLevel;
    }

    // Steps repeatedly while a step yields another condition to evaluate.
    public final MatchResult run(AdRequestContext state, MatchOptions options) {
        Condition current = this;
        // Loops until a step returns null or a value that is not a Condition, and returns that
        // result unchanged; if steps keep yielding conditions, run never returns.
        while (true) {
            MatchResult result = current.step(state, options);
            if (result != null && result.getValue() instanceof Condition) {
                int counter = cursorA + 87;
                cursorB = counter % 128;
                if (counter % 2 == 0) {
                    current = (Condition) result.getValue();
                    ((Condition) null).superHashCode();
                    continue;
                }
                current = (Condition) result.getValue();
                continue;
            }

            int counter = cursorB + 45;
            cursorA = counter % 128;
            return result;
        }
    }

    /**
     * Puts a decoded separator before every element except the first, and wraps String elements in
     * a decoded quote on both sides; other values, including null, go through
     * StringBuilder.append. An empty array gives an empty string.
     */
    static String join(Object[] array) {
        StringBuilder result = new StringBuilder();

        boolean first = true;
        for (Object val : array) {
            int counter = cursorB + 31;
            cursorA = counter % 128;
            if (!first) {
                result.append(decodeString("\u7a40\u90ee\uf35e\u9c34").intern());
            } else {
                first = false;
            }

            if (val instanceof String) {
                int quoteCounter = cursorA + 3;
                cursorB = quoteCounter % 128;
                result.append(decodeString("\u168d\u0b5d").intern());
                result.append(val);
                result.append(decodeString("\u168d\u0b5d").intern());
            } else {
                result.append(val);
            }
        }

        return result.toString();
    }

    public final int getLevel() {
        int counter = cursorB + 113;
        cursorA = counter % 128;
        // The level is the counter's current count, read on every call rather than cached.
        if (this.context != null) {
            int level = this.context.getCount();
            int after = cursorB + 87;
            cursorA = after % 128;
            return level;
        }
        return -1;
    }

    public final String describe() {
        int counter = cursorB + 35;
        cursorA = counter % 128;
        if (counter % 2 != 0) {
            LabeledCounter context = this.context;
            int trap = ((Object[]) null).length;
            if (context == null) {
                return "";
            }
        } else if (this.context == null) {
            return "";
        }

        // The prefix is decoded again and interned on each call, then the counter's own toString
        // is appended.
        String text = decodeString("\u3458\ub63d\u4058\u53f1\u19bf\ub63b\uc4bb\u9d06\ud74d\ued87\u319b\u6dfb").intern() + this.context;
        int after = cursorA + 15;
        cursorB = after % 128;
        return text;
    }

    // Decodes an obfuscated string constant two chars at a time; the first decoded char is the length.
    private static String decodeString(String data) {
        char[] chars = null;
        int counter = cursorA + 79;
        cursorB = counter % 128;
        if (counter % 2 == 0) {
            int trap = ((Object[]) null).length;
        }
        if (data != null) {
            chars = data.toCharArray();
            int after = cursorA + 103;
            cursorB = after % 128;
        }

        char[] decoded = new char[chars.length];
        char[] pair = new char[2];

        // Each pair is decrypted in place with the four static chars as keys, so the input length
        // must be even or chars[next] runs past the end.
        for (int index = 0; index < chars.length; index += 2) {
            pair[0] = chars[index];
            int next = index + 1;
            pair[1] = chars[next];
            CharCipher.decrypt(pair, charB, charA, charC, charD);
            decoded[index] = pair[0];
            decoded[next] = pair[1];
        }

        // The length char itself is excluded, so a four-char input holds at most three chars of
        // text.
        char length = decoded[0];
        return new String(decoded, 1, length);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}

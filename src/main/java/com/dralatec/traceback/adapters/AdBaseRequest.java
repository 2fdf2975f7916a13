/*
 * Helpers for subclasses that take a positional argument list. Arguments are fetched and
 * type-checked one at a time, and a list argument can be read as a list that falls back to empty.
 * A string argument can be resolved into a RuleAction registered in MatchOptions. Error messages
 * for wrong types and unknown names are built from constants decoded by unscrambleText, which
 * reads the static character table and cipherKey. All of these methods share the static counters.
 */
package com.dralatec.traceback.adapters;

import java.util.ArrayList;
import java.util.List;

public class AdBaseRequest {
    private static int stepCounter = 0;
    private static int turnCounter = 1;
    private static char[] alphabet = {};
    private static char cipherKey = 4;

    /**
     * Returns the element at index cast to T. A null element is returned as null, and a non-null
     * element whose class is not assignable to cls raises ClassCastException naming both classes.
     * An index past the end surfaces as the list's own exception from args.get.
     */
    public static <T> T getArg(List<Object> args, int index, Class<T> cls) {
        turnCounter = (stepCounter + 45) % 128;
        int i = turnCounter % 2;
        Object arg = args.get(index);
        // The ternary yields 10 for a non-null arg and 'c' for null, so the assignability check
        // runs only when arg is non-null.
        if ((arg != null ? (char) 10 : 'c') != 'c' && !cls.isAssignableFrom(arg.getClass())) {
            throw new ClassCastException(new StringBuilder().append(unscrambleText(12, "", (byte) 79).intern()).append(arg.getClass().getName()).append(unscrambleText(4, "", (byte) 82).intern()).append(cls.getName()).toString());
        }
        turnCounter = (stepCounter + 73) % 128;
        int i2 = turnCounter % 2;
        return (T) arg;
    }

    /**
     * Returns true for a null element or one assignable to cls, and false otherwise, so unlike
     * getArg it reports a wrong type instead of throwing. For example, a String element checked
     * against List.class gives false.
     */
    protected static <T> boolean isArgOfType(List<Object> args, int index, Class<T> cls) {
        Object arg = args.get(index);
        // 'T' marks a non-null arg; a null arg skips every check and falls through to return true.
        if ((arg != null ? 'T' : 'M') == 'T') {
            stepCounter = (turnCounter + 57) % 128;
            if (stepCounter % 2 != 0) {
                boolean isAssignableFrom = cls.isAssignableFrom(arg.getClass());
                try {
                    Object[] objArr = (Object[]) null;
                    int length = objArr.length;
                } catch (Throwable th) {
                    throw th;
                }
                if (!isAssignableFrom) {
                    stepCounter = (turnCounter + 81) % 128;
                    int i = stepCounter % 2;
                    return false;
                }
            } else if (!cls.isAssignableFrom(arg.getClass())) {
                stepCounter = (turnCounter + 81) % 128;
                int i2 = stepCounter % 2;
                return false;
            }
        }
        stepCounter = (turnCounter + 25) % 128;
        int i3 = stepCounter % 2;
        return true;
    }

    /**
     * Reads the argument at id as a String through getArg and resolves it with findMethod. A wrong
     * type therefore gives ClassCastException, and an unregistered name gives
     * NoSuchMethodException.
     */
    protected static RuleAction findMethodArg(MatchOptions opts, List<Object> args, int id) throws NoSuchMethodException {
        stepCounter = (turnCounter + 25) % 128;
        RuleAction action;
        if (stepCounter % 2 != 0) {
            action = findMethod(opts, getArg(args, id, String.class));
            try {
                ((AdBaseRequest) null).baseHashCode();
            } catch (Throwable th) {
                throw th;
            }
        } else {
            action = findMethod(opts, getArg(args, id, String.class));
        }
        turnCounter = (stepCounter + 63) % 128;
        int i = turnCounter % 2;
        return action;
    }

    /**
     * Looks name up with opts.getAction and returns the registered action unchanged.
     */
    protected static RuleAction findMethod(MatchOptions opts, String name) throws NoSuchMethodException {
        turnCounter = (stepCounter + 33) % 128;
        int i = turnCounter % 2;
        RuleAction rule = opts.getAction(name);
        // '+' stands for a null rule, meaning no action is registered under name, and the thrown
        // message embeds name between two decoded constants.
        if ((rule != null ? '1' : '+') == '+') {
            throw new NoSuchMethodException(new StringBuilder().append(unscrambleText(7, "", (byte) 31).intern()).append(name).append(unscrambleText(10, "", (byte) 6).intern()).toString());
        }
        stepCounter = (turnCounter + 45) % 128;
        if (stepCounter % 2 != 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
        return rule;
    }

    /**
     * Returns the list at index, or a fresh empty ArrayList when the element is missing or is not
     * a List. A null element passes isArgOfType, so getArg returns null and the caller receives
     * null rather than an empty list.
     */
    protected static List<Object> getList(List<Object> args, int index) {
        List<Object> ret = new ArrayList<>();
        // Guards against an index at or past the end, so a missing trailing argument is treated as
        // an empty list instead of failing in args.get.
        if (args.size() > index) {
            turnCounter = (stepCounter + 117) % 128;
            if (turnCounter % 2 == 0) {
                boolean isList = isArgOfType(args, index, List.class);
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable th) {
                    throw th;
                }
                if (isList) {
                    ret = getArg(args, index, List.class);
                }
            } else if (isArgOfType(args, index, List.class)) {
                ret = getArg(args, index, List.class);
            }
        }
        stepCounter = (turnCounter + 25) % 128;
        int i = stepCounter % 2;
        return ret;
    }

    // Decodes a string constant two characters at a time through the character table.
    private static String unscrambleText(int length, String text, byte shift) {
        char[] source = null;
        if (text != null) {
            turnCounter = (stepCounter + 81) % 128;
            int k = turnCounter % 2;
            source = text.toCharArray();
        }
        char[] chars = alphabet;
        char key = cipherKey;
        char[] out = new char[length];
        // An odd length decodes its last character alone by subtracting shift, then shrinks length
        // so the loop sees only full pairs. For example, length 7 decodes index 6 first, then the
        // pairs 0-1, 2-3 and 4-5.
        if (length % 2 != 0) {
            stepCounter = (turnCounter + 45) % 128;
            int k = stepCounter % 2;
            length--;
            out[length] = (char) (source[length] - shift);
        }
        if (length > 1) {
            for (int m = 0; m < length; m += 2) {
                turnCounter = (stepCounter + 125) % 128;
                int i2 = turnCounter % 2;
                char first = source[m];
                int i3 = m + 1;
                char second = source[i3];
                // A pair of equal characters is decoded by subtracting shift from each, without
                // using the table.
                if (first == second) {
                    out[m] = (char) (first - shift);
                    out[i3] = (char) (second - shift);
                } else {
                    // Otherwise each character is split by MathUtil.divide and MathUtil.remainder
                    // on key. Which of the three branches below runs depends on which of those
                    // parts match.
                    int g = MathUtil.divide(first, key);
                    int a1 = MathUtil.remainder(first, key);
                    int g2 = MathUtil.divide(second, key);
                    int a2 = MathUtil.remainder(second, key);
                    // When the remainders match, each divide result is stepped with previousIndex
                    // before being recombined with its own remainder into a table index.
                    if (a1 == a2) {
                        stepCounter = (turnCounter + 101) % 128;
                        int i4 = stepCounter % 2;
                        int g3 = MathUtil.previousIndex(g, key);
                        int g4 = MathUtil.previousIndex(g2, key);
                        int g5 = MathUtil.multiplyAdd(g3, a1, key);
                        int g6 = MathUtil.multiplyAdd(g4, a2, key);
                        out[m] = chars[g5];
                        out[i3] = chars[g6];
                    } else if (g == g2) {
                        int g9 = MathUtil.previousIndex(a1, key);
                        int g10 = MathUtil.previousIndex(a2, key);
                        int g11 = MathUtil.multiplyAdd(g, g9, key);
                        int g12 = MathUtil.multiplyAdd(g2, g10, key);
                        out[m] = chars[g11];
                        out[i3] = chars[g12];
                    } else {
                        int g7 = MathUtil.multiplyAdd(g, a2, key);
                        int g8 = MathUtil.multiplyAdd(g2, a1, key);
                        out[m] = chars[g7];
                        out[i3] = chars[g8];
                    }
                }
            }
        }
        return new String(out);
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}

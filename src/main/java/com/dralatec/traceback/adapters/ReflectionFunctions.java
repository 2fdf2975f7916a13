/*
 * Reflection helpers for script code: building an instance of a class from an argument list,
 * narrowing a number to a char, and checking that a named method exists on an object. A failed
 * construction is logged through ErrorLog with the class, arguments and types, and the caller gets
 * null instead of an exception. Calls update the shared static counters sequence and
 * sequenceOffset, kept in 0..127. decodeString deciphers the labels used in that log message two
 * chars at a time with CharPairCipher.
 */
package com.dralatec.traceback.adapters;

import java.util.ArrayList;
import java.util.List;

public final class ReflectionFunctions extends AdBaseRequest {
    // Rolling counters whose parity selects between the normal and the faulting branches.
    private static int sequence = 1;
    private static char keyA = 44859;
    private static char keyB = 38566;
    private static char keyC = 25791;
    private static char keyD = 14361;
    private static int sequenceOffset = 0;

    /**
     * Despite its name this builds an instance: argument 0 is the class, argument 1 the
     * constructor arguments and argument 2, when present, the exact parameter types.
     */
    public static Object invokeMethod(MatchOptions opts, List<Object> argValues) {
        Class<?> clazz = getArg(argValues, 0, Class.class);
        List<Object> args = new ArrayList<Object>();

        // Without argument 1 the constructor receives an empty list.
        if (argValues.size() > 1) {
            args = getArg(argValues, 1, List.class);
        }

        List<Class<?>> argTypes;
        if (argValues.size() > 2) {
            argTypes = getArg(argValues, 2, List.class);
        } else {
            argTypes = null;
        }

        // Any Exception from the lookup or construction is caught and logged below; throwables
        // that are not Exceptions still propagate.
        Exception failure;
        // With explicit types the constructor is matched exactly through an array built from the
        // type list; without them newInstance2 receives only the class and arguments.
        if (argTypes != null) {
            int counter = sequenceOffset + 103;
            sequence = counter % 128;
            try {
                Class[] arr = new Class[argTypes.size()];
                argTypes.toArray(arr);
                Object result = ReflectionUtil.newInstanceExact(clazz, args, arr);
                int next = sequence + 21;
                sequenceOffset = next % 128;
                return result;
            } catch (Exception e) {
                failure = e;
            }
        } else {
            try {
                return ReflectionUtil.newInstance2(clazz, args);
            } catch (Exception e) {
                failure = e;
            }
        }

        // The message joins decoded labels with the class name, the argument list and, only when
        // types were given, the type list.
        ErrorLog.logError(opts.getConnector().getLogTag(),
                decodeString("").intern() + clazz.getName() +
                        decodeString("").intern() + args +
                        (argTypes != null ? decodeString("").intern() + argTypes : "")
                , failure);
        int counter = sequenceOffset + 123;
        sequence = counter % 128;
        if (counter % 2 == 0) {
            int zero = 60 / 0;
        }
        return null;
    }

    /**
     * Narrows numeric argument 0 to its low 16 bits: 65601 becomes 65, and negative values wrap
     * into the upper char range.
     */
    public static char getChar(List<Object> argValues) {
        int counter = sequence + 45;
        sequenceOffset = counter % 128;
        char c = (char) getArg(argValues, 0, Number.class).intValue();
        int next = sequenceOffset + 19;
        sequence = next % 128;
        if (next % 2 == 0) {
            ((ReflectionFunctions) null).superHashCode();
        }
        return c;
    }

    /**
     * Reports whether a method exists rather than whether a value is null: argument 0 is the
     * target, argument 1 the method name and argument 2 the parameter-type list.
     */
    public static boolean isNotNull(List<Object> argValues) {
        int counter = sequenceOffset + 113;
        sequence = counter % 128;
        boolean missing;
        if (counter % 2 == 0) {
            missing = ReflectionUtil.findMethod(
                    getArg(argValues, 1, Object.class),
                    getArg(argValues, 1, String.class),
                    getArg(argValues, 2, List.class)) == null;
        } else {
            missing = ReflectionUtil.findMethod(
                    getArg(argValues, 0, Object.class),
                    getArg(argValues, 1, String.class),
                    getArg(argValues, 2, List.class)) == null;
        }
        if (missing) {
            return false;
        }
        int next = sequence + 97;
        sequenceOffset = next % 128;
        return true;
    }

    /**
     * Same pair-wise decoding as ErrorLog.decodeString, but the four keys go to CharPairCipher in
     * the order keyC, keyB, keyD, keyA.
     */
    private static String decodeString(String encoded) {
        char[] encodedChars = null;

        if (encoded != null) {
            int counter = sequence + 115;
            sequenceOffset = counter % 128;
            encodedChars = encoded.toCharArray();
            if (counter % 2 != 0) {
                int zero = 95 / 0;
            }
        }

        char[] decodedChars = new char[encodedChars.length];
        char[] chunk = new char[2];
        int decIndex = 0;

        // The loop reads decIndex + 1, so the input length must be even, and the leading length
        // char must not exceed the chars after it.
        while (decIndex < encodedChars.length) {
            int step = sequenceOffset + 93;
            sequence = step % 128;
            chunk[0] = encodedChars[decIndex];
            chunk[1] = encodedChars[decIndex + 1];
            CharPairCipher.apply(chunk, keyC, keyB, keyD, keyA);
            decodedChars[decIndex] = chunk[0];
            decodedChars[decIndex + 1] = chunk[1];
            decIndex += 2;
        }

        // The first decoded char holds the length of the text that follows.
        return new String(decodedChars, 1, decodedChars[0]);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}

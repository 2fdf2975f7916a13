/*
 * Reports an integration error to the agent from a script argument list: an error tag, a
 * throwable, and optionally a JSON payload and a first-execution flag. The tag sent alongside is
 * the MatchOptions identifier, a short decrypted separator and the hex hash of the error tag.
 * decrypt XORs chars from the keys table with a position-scaled long key and a seed char.
 */
package com.dralatec.traceback.adapters;

import java.util.List;

import org.json.JSONObject;

public final class ErrorReporter extends AdBaseRequest {
    // Rolling counters whose parity selects between the normal and the faulting branches.
    private static int sequence = 0;
    private static int sequenceOffset = 1;
    private static char[] keys = new char[] { 58 };
    private static long key = 2941474829169266934L;

    public static Object sendError(MatchOptions opts, List<Object> args) {
        String errorTag = getArg(args, 0, String.class);
        // A null errorTag throws here on hashCode, before anything is sent.
        String tag = opts.getIdentifier() + decrypt('\0', 0, 1).intern() + Integer.toHexString(errorTag.hashCode());
        Throwable throwable = getArg(args, 1, Throwable.class);

        // With only the tag and throwable, the error goes out with no JSON and the flag false.
        if (args.size() <= 2) {
            opts.getAgent().sendErrorForIntegration(opts.getIdentifier(), errorTag, tag, throwable, null, false);
            return null;
        }

        int counter = sequenceOffset + 117;
        sequence = counter % 128;

        JSONObject json;
        boolean isFirstExec;

        // Argument 2 may be a JSONObject, optionally followed by a Boolean, or a Boolean alone;
        // anything else falls back to no JSON and false.
        if (isArgOfType(args, 2, JSONObject.class)) {
            int step = sequence + 49;
            sequenceOffset = step % 128;
            json = getArg(args, 2, JSONObject.class);

            if (args.size() > 3 && isArgOfType(args, 3, Boolean.class)) {
                int select = sequence + 55;
                sequenceOffset = select % 128;
                isFirstExec = select % 2 == 0 ? getArg(args, 4, Boolean.class) : getArg(args, 3, Boolean.class);
            } else {
                isFirstExec = false;
            }
        } else if (isArgOfType(args, 2, Boolean.class)) {
            isFirstExec = getArg(args, 2, Boolean.class);
            json = null;
        } else {
            json = null;
            isFirstExec = false;
        }

        opts.getAgent().sendErrorForIntegration(opts.getIdentifier(), errorTag, tag, throwable, json, isFirstExec);
        return null;
    }

    /**
     * Each output char is keys[offset + ctr] XOR ctr * key XOR seed, cut to 16 bits; at ctr 0 the
     * key term is zero, so the first char is the table entry XOR seed. offset plus length must
     * stay within keys.
     */
    private static String decrypt(char seed, int offset, int length) {
        char[] buffer = new char[length];
        int ctr = 0;

        while (ctr < length) {
            int counter = sequenceOffset + 71;
            sequence = counter % 128;
            buffer[ctr] = (char) (int) (keys[offset + ctr] ^ ctr * key ^ seed);
            ctr++;
            int next = sequenceOffset + 125;
            sequence = next % 128;
        }

        String result = new String(buffer);
        int tail = sequenceOffset + 21;
        sequence = tail % 128;
        if (tail % 2 != 0) {
            int size = ((Object[]) null).length;
        }
        return result;
    }
}

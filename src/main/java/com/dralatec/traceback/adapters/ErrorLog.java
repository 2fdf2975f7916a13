/*
 * Logging helpers that prefix a caller's tag with a decoded string, sending plain messages to
 * Logger2 as info and errors to Logger.dispatchEvent. Errors carry the hex hash of the message as
 * an identifier, no JSON payload and a false flag. decodeString deciphers text two chars at a time
 * with CharPairCipher under four fixed key chars, and both public methods update the shared
 * counters after logging.
 */
package com.dralatec.traceback.adapters;

public final class ErrorLog {
    // Rolling counters whose parity selects between the normal and the faulting branches.
    private static int sequence = 1;
    private static char keyA = 64848;
    private static char keyB = 15248;
    private static char keyC = 18041;
    private static char keyD = 23527;
    private static int sequenceOffset = 0;

    public static void logMessage(String tag, String message) {
        Logger2.infoUnchecked(decodeString("").intern() + tag, message);
        int counter = sequenceOffset + 11;
        sequence = counter % 128;
    }

    public static void logError(String tag, String message, Throwable throwable) {
        // A null message throws on hashCode before the dispatch; equal messages always share the
        // same hex identifier.
        Logger.dispatchEvent(decodeString("").intern() + tag, message, Integer.toHexString(message.hashCode()), throwable, null, false);
        int counter = sequence + 107;
        sequenceOffset = counter % 128;
    }

    private static String decodeString(String encoded) {
        int counter = sequence + 117;
        sequenceOffset = counter % 128;
        if (counter % 2 != 0) {
            ((ErrorLog) null).superHashCode();
        }
        char[] encodedChars = encoded != null ? encoded.toCharArray() : null;
        // Input is read in pairs, so its length must be even or the read at i + 1 runs past the
        // end; the length char must also not exceed the chars after it.
        char[] decodedChars = new char[encodedChars.length];
        char[] chunk = new char[2];
        for (int i = 0; i < encodedChars.length; i += 2) {
            int step = sequenceOffset + 49;
            sequence = step % 128;
            chunk[0] = encodedChars[i];
            chunk[1] = encodedChars[i + 1];
            CharPairCipher.apply(chunk, keyA, keyC, keyD, keyB);
            decodedChars[i] = chunk[0];
            decodedChars[i + 1] = chunk[1];
        }
        // The first decoded char holds the length of the text that follows.
        String decoded = new String(decodedChars, 1, decodedChars[0]);
        int tail = sequence + 121;
        sequenceOffset = tail % 128;
        if (tail % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return decoded;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}

/*
 * A static logging facade over android.util.Log. Each public method picks a level and hands off to
 * a per-level helper (logError, logWarning, logInfo, logDebug) or handles the call inline
 * (verbose). A helper logs under tag1 whenever the Licensing singleton's debug logging is on.
 * Otherwise, if its cond flag is true, it logs under tag2 when the configured log level allows
 * that level. Every tag is prefixed with a string built by unscramble from the static table and
 * flags at the bottom. Every call ends in warnLoggingOff, whether or not anything was printed.
 */
package com.dralatec.traceback.adapters;

import android.util.Log;

import com.dralatec.traceback.LogUtils;
import com.dralatec.traceback.DralatecLogLevel;

public final class Logger2 {


    /**
     * Read from the Licensing singleton on every call, so a change applies to the next log call;
     * when true it bypasses both the cond flag and the level check.
     */
    private static boolean isLoggingEnabled() {
        return Licensing.getInstance().isDebugLoggingEnabled();
    }

    /**
     * Passes cond=true, so with debug logging off the configured level still decides whether the
     * error prints.
     */
    public static void error(String tag, String message, Throwable e) {
        logError(tag, tag, message, e, true);
    }

    /**
     * Passes cond=false: nothing prints unless debug logging is on.
     */
    public static void errorUnchecked(String tag, String message, Throwable e) {
        logError(tag, tag, message, e, false);
    }

    /**
     * Here baseTag becomes tag2, the tag used only on the level-checked path, while message stays
     * the message.
     */
    public static void error(String tag, String baseTag, String message) {
        logError(tag, baseTag, message, null, true);
    }

    /**
     * Arguments shift when forwarded: baseTag becomes the message text, the Throwable named
     * message becomes the logged exception, and sample acts as cond.
     */
    public static void errorWithCheck(String tag, String baseTag, Throwable message, boolean sample) {
        logError(tag, tag, baseTag, message, sample);
    }

    // Logs under tag1 when debug logging is on; otherwise, if cond is set,
    // logs under tag2 when the configured log level allows it.
    private static void logError(String tag1, String tag2,
                                 String message, Throwable e, boolean cond) {
        if (isLoggingEnabled()) {
            Log.e(unscramble(127, null, null, "").intern() + tag1, message, e);
        } else if (cond) {
            if (Licensing.getInstance().getLogLevel().shouldPrintLog(DralatecLogLevel.ERROR)) {
                Log.e(unscramble(127, null, null, "").intern() + tag2, message, e);
            }
        }

        // Runs after both branches, even when neither printed.
        warnLoggingOff();
    }

    public static void warn(String tag, String message) {
        logWarning(tag, tag, message, true);
    }

    public static void warnUnchecked(String tag, String message) {
        logWarning(tag, tag, message, false);
    }

    private static void logWarning(String tag1, String tag2, String message, boolean cond) {
        if (isLoggingEnabled()) {
            Log.w(unscramble(127, null, null, "").intern() + tag1, message);
        } else if (cond) {
            if (Licensing.getInstance().getLogLevel().shouldPrintLog(DralatecLogLevel.WARNING)) {
                Log.w(unscramble(127, null, null, "").intern() + tag2, message);
            }
        }

        warnLoggingOff();
    }

    public static void info(String tag, String message) {
        logInfo(tag, tag, message, true);
    }

    public static void infoUnchecked(String tag, String message) {
        logInfo(tag, tag, message, false);
    }

    private static void logInfo(String tag1, String tag2, String message, boolean cond) {
        if (isLoggingEnabled()) {
            Log.i(unscramble(127, null, null, "").intern() + tag1, message);
        } else if (cond) {
            if (Licensing.getInstance().getLogLevel().shouldPrintLog(DralatecLogLevel.INFO)) {
                Log.i(unscramble(127, null, null, "").intern() + tag2, message);
            }
        }

        warnLoggingOff();
    }

    public static void debugUnchecked(String tag, String message, Object o) {
        logDebug(tag, tag, message, o, false);
    }

    public static void debug(String tag, String baseTag, Object o) {
        // baseTag is forwarded as the message text, and o is appended to it by logDebug.
        logDebug(tag, tag, baseTag, o, true);
    }

    public static void debug(String tag, String baseTag) {
        logDebug(tag, tag, baseTag, null, true);
    }

    /**
     * sample is passed as cond, so the caller chooses whether the level check applies.
     */
    public static void errorWithFlag(String tag, String message, boolean sample) {
        logError(tag, tag, message, null, sample);
    }

    /**
     * Public, unlike the other helpers. A non-null o is appended as the prefix string plus
     * o.toString() before the level checks, so o's text is built even when nothing prints.
     */
    public static void logDebug(String tag1, String tag2, String message, Object o, boolean cond) {
        if (o != null) {
            message += unscramble(127, null, null, "").intern() + o.toString();
        }

        if (isLoggingEnabled()) {
            Log.d(unscramble(127, null, null, "").intern() + tag1, message);
        } else if (cond) {
            if (Licensing.getInstance().getLogLevel().shouldPrintLog(DralatecLogLevel.DEBUG)) {
                Log.d(unscramble(127, null, null, "").intern() + tag2, message);
            }
        }

        warnLoggingOff();
    }

    // Emits a one-time warning when the warning flag is still set and LogUtils.logDebug is on.
    private static void warnLoggingOff() {
        // Both the Licensing flag and LogUtils.logDebug must be set, or the method returns without
        // logging.
        if (!Licensing.getInstance().shouldShowLogWarning() || !LogUtils.logDebug) {
            return;
        }

        // The flag is cleared before Log.w, so the warning appears only once per time the flag is
        // set.
        Licensing.getInstance().setShowLogWarning(false);
        Log.w(unscramble(15, null, null, "").intern(),
                unscramble(111, null, null, "").intern());
    }

    public static void error(String s, String string) {
        logError(s, s, string, null, true);
    }

    public static void errorUnchecked(String s, String string) {
        logError(s, s, string, null, false);
    }

    /**
     * Passes cond=false like debugUnchecked, so output appears only while debug logging is on.
     */
    public static void debugChecked(String s, String string) {
        logDebug(s, s, string, null, false);
    }

    /**
     * Has no cond parameter: when debug logging is off it always falls back to the VERBOSE level
     * check.
     */
    public static void verbose(String tag, String msg) {
        if (isLoggingEnabled()) {
            Log.v(unscramble(127, null, null, "").intern() + tag, msg);
        }
        else if (Licensing.getInstance().getLogLevel().shouldPrintLog(DralatecLogLevel.VERBOSE)) {
            Log.v(unscramble(127, null, null, "").intern() + tag, msg);
        }

        warnLoggingOff();
    }

    /**
     * Subtracted from each table entry. The unscramble parameter of the same name shadows it,
     * which is why the loops write Logger2.offset.
     */
    private static int offset = 263;
    private static char[] charTable = {};
    /**
     * With both flags as initialised, the first branch of unscramble is the one taken; the other
     * two run only if these values change.
     */
    private static boolean useReverse = true;
    private static boolean useForward = true;

    // Each output char is read from the end of the input, looked up in charTable and shifted back.
    private static String unscramble(int offset, String forwardSeed, int[] reversedSeed, String catSeed) {
        try {
            // Any checked exception from getBytes is caught below and rethrown unchecked.
            byte[] key = catSeed != null ? catSeed.getBytes("") : null;
            char[] chars = forwardSeed != null ? forwardSeed.toCharArray() : null;
            if (useReverse) {
                int length = key.length;
                char[] out = new char[length];
                for (int i = 0; i < length; i++) {
                    // The index is the key byte plus the offset argument. Bytes are read from the
                    // end, so for length 3 the loop reads key[2], key[1], key[0].
                    out[i] = (char) (charTable[key[length - 1 - i] + offset] - Logger2.offset);
                }
                return new String(out);
            } else if (useForward) {
                int length = chars.length;
                char[] out = new char[length];
                for (int i = 0; i < length; i++) {
                    // Unlike the first branch, the offset argument is subtracted from the char
                    // code here.
                    out[i] = (char) (charTable[chars[length - 1 - i] - offset] - Logger2.offset);
                }
                return new String(out);
            } else {
                int length = reversedSeed.length;
                char[] out = new char[length];
                for (int i = 0; i < length; i++) {
                    out[i] = (char) (charTable[reversedSeed[length - 1 - i] - offset] - Logger2.offset);
                }
                return new String(out);
            }
        } catch (Throwable thrown) {
            // sneakyThrow itself throws; the throw keyword only satisfies the compiler's need for
            // a terminating statement.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged,
        // checked or not.
        throw (T) thrown;
    }
}

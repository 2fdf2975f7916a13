/*
 * Logs messages and throwables through Logger2 and then forwards them to an EventDispatcher that
 * is held only by a weak reference. The public entry points build a message, write it with
 * Logger2.errorWithFlag or errorWithCheck, and most of them pass it on to emit, which sends the
 * event with the throwable's stack string. Two static counters, stateA and stateB, are shared by
 * every method and stepped on each call, and their parity picks branches. Almost every step sits
 * in a catch-all block, so a failure ends the call quietly instead of reaching the caller. Until
 * setDispatcher runs, dispatcherRef is null and the forwarding steps return through their catch
 * blocks.
 */
package com.dralatec.traceback.adapters;

import android.text.TextUtils;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * Writes log entries through {@link Logger2} and forwards them to the registered {@link EventDispatcher}.
 * <p/>
 * Every entry point steps the call counters {@code stateA} and {@code stateB}; for some parities of these
 * counters a method deliberately raises a runtime exception.
 */
public final class Logger {

    /**
     * Null until setDispatcher runs; the weak hold lets the dispatcher be collected, after which
     * get() returns null and forwarding stops without error.
     */
    private static WeakReference<EventDispatcher> dispatcherRef;

    public static void setDispatcher(EventDispatcher ev) {
        // Replaces any earlier dispatcher; passing null gives a reference whose get() is null,
        // which emit and sendMessage treat as having no dispatcher.
        dispatcherRef = new WeakReference<EventDispatcher>(ev);
        // Counters stay in 0..127 after the modulo; for example stateB 0 gives 91, so stateA
        // becomes 91.
        int state = stateB + 91;
        stateA = state % 128;
        if (state % 2 == 0) {
            int trap = 31 / 0;
        }
    }

    /**
     * Follows getCause links to the last one, so a throwable with no cause is returned unchanged;
     * a null throwable fails at getCause, and errorWithCause swallows that.
     */
    public static Throwable rootCause(Throwable throwable) {
        while (throwable.getCause() != null) {
            int state = stateA + 111;
            stateB = state % 128;
            throwable = throwable.getCause();
        }
        int state = stateA + 123;
        stateB = state % 128;
        if (state % 2 != 0) {
            int trap = 14 / 0;
        }
        return throwable;
    }

    /**
     * The parity of stateA + 75 picks the logWithStack mode: for example stateA 1 gives 76, which
     * is even, so the line-number header path runs with appendStack true; an odd value logs the
     * message alone and then the throwable under its own header.
     */
    public static void error(String tag, String msg, Throwable throwable) {
        int state = stateA + 75;
        stateB = state % 128;
        try {
            if (state % 2 != 0) {
                logWithStack(tag, msg, throwable, true, false, false);
            } else {
                logWithStack(tag, msg, throwable, false, true, false);
            }
        } catch (Throwable th) {
        }
    }

    // Logs the innermost cause of the throwable.
    public static void errorWithCause(String tag, String msg, Throwable throwable) {
        try {
            // rootCause runs first, so only the innermost cause's stack is logged, not the
            // wrapping exceptions.
            error(tag, msg, rootCause(throwable));
        } catch (Throwable th) {
        }
    }

    public static void logThrowable(String tag, String msg, Throwable throwable) {
        int state = stateA + 57;
        stateB = state % 128;
        try {
            // Always takes logWithStack's header-then-message path with no replay and no stack
            // flag.
            logWithStack(tag, msg, throwable, false, false, false);
        } catch (Throwable th) {
            return;
        }
        int nextState = stateA + 121;
        stateB = nextState % 128;
        if (nextState % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    public static void debugTrace(String tag, String format, String prefix, Throwable throwable) {
        int state = stateA + 67;
        stateB = state % 128;
        try {
            // The stack frame index is fixed, so the reported line belongs to whatever caller sits
            // at that depth; an extra wrapper shifts it, and a shorter stack throws an index error
            // that the catch block absorbs.
            emit(tag, format, prefix, Thread.currentThread().getStackTrace()[5].getLineNumber(), throwable, null, true, false, false);
        } catch (Throwable th) {
            return;
        }
        int nextState = stateB + 83;
        stateA = nextState % 128;
    }

    public static void trace(String tag, String msg, String prefix, Throwable tr) {
        int state = stateB + 7;
        stateA = state % 128;
        try {
            // renderEvent is false, so emit writes nothing through Logger2 and the prefix alone
            // becomes the dispatched message.
            emit(tag, msg, prefix, Thread.currentThread().getStackTrace()[4].getLineNumber(), tr, null, false, false, false);
        } catch (Throwable th) {
            return;
        }
        int nextState = stateA + 27;
        stateB = nextState % 128;
        if (nextState % 2 != 0) {
            int trap = 13 / 0;
        }
    }

    public static void dispatchEvent(String tag, String format, String prefix, Throwable tr, JSONObject eventMetadata, boolean isBusiness) {
        int state = stateB + 93;
        stateA = state % 128;
        try {
            // The caller's isBusiness travels in emit's last parameter (useReplay), which reaches
            // Logger2.errorWithCheck, while the isBusiness given to sendEvent is false here.
            emit(tag, format, prefix, Thread.currentThread().getStackTrace()[5].getLineNumber(), tr, eventMetadata, true, false, isBusiness);
        } catch (Throwable th) {
            return;
        }
        int nextState = stateA + 51;
        stateB = nextState % 128;
    }

    /**
     * With renderEvent true, builds the message from prefix and lineNumber, writes format plus
     * message through Logger2, and then dispatches; with it false, the prefix is passed on
     * untouched. Metadata goes only to the dispatcher.
     */
    private static void emit(String tag, String format, String prefix, int lineNumber, Throwable throwable, JSONObject eventMetadata, boolean renderEvent, boolean isBusiness, boolean useReplay) {
        int state = stateB + 57;
        stateA = state % 128;
        // When stateB + 57 is even, the call ends here without logging or dispatch.
        if (state % 2 == 0) {
            try {
                ((Object) null).hashCode();
            } catch (Throwable th) {
                return;
            }
        }
        String message;
        if (!renderEvent) {
            message = prefix;
        } else {
            try {
                message = new StringBuilder().append(prefix).append(decode(null, null, 127, "").intern()).append(lineNumber).toString();
                Logger2.errorWithCheck(tag, new StringBuilder().append(format)
                        .append(decode(null, null, 127, "").intern()).append(message)
                        .append(decode(null, null, 127, "").intern()).toString(), throwable, useReplay);
            } catch (Throwable th) {
                return;
            }
            int renderState = stateB + 125;
            stateA = renderState % 128;
        }
        EventDispatcher eventDispatcher;
        try {
            // A null dispatcherRef (setDispatcher not yet called) throws and returns through the
            // catch block; a collected dispatcher returns via the null check.
            eventDispatcher = dispatcherRef.get();
            if (eventDispatcher == null) {
                return;
            }
        } catch (Throwable th) {
            return;
        }
        int dispatchState = stateA + 117;
        stateB = dispatchState % 128;
        try {
            // Log.getStackTraceString returns an empty string for a null throwable, so events
            // without one still dispatch.
            eventDispatcher.sendEvent(tag, format, message, Log.getStackTraceString(throwable), eventMetadata, isBusiness);
        } catch (Throwable th) {
            return;
        }
        if (dispatchState % 2 != 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
            }
        }
    }

    /**
     * Writes a header line holding tag and caller line number, then category plus message, both
     * under the primary tag, and then forwards the raw pieces; an empty or null tag logs nothing
     * at all.
     */
    public static void sendMessage(String primary, String category, String tag, String msg) {
        String taggedLine;
        StringBuilder builder;
        String suffix;
        try {
            int lineNumber = Thread.currentThread().getStackTrace()[4].getLineNumber();
            if (TextUtils.isEmpty(tag)) {
                return;
            }
            taggedLine = new StringBuilder().append(tag).append(decode(null, null, 127, "").intern()).append(lineNumber)
                    .toString();
            String header = new StringBuilder()
                    .append(decode(null, null, 127, "").intern()).append(taggedLine)
                    .append(decode(null, null, 127, "").intern())
                    .toString();
            Logger2.errorWithFlag(primary, header, false);
            builder = new StringBuilder().append(category);
            // With a null msg, the logged line is just the category, while the dispatcher still
            // receives null as msg.
            if (msg != null) {
                suffix = new StringBuilder().append(decode(null, null, 127, "").intern()).append(msg).toString();
            } else {
                suffix = "";
                int state = stateB + 91;
                stateA = state % 128;
            }
        } catch (Throwable th) {
            return;
        }
        EventDispatcher eventDispatcher;
        try {
            Logger2.errorWithFlag(primary, builder.append(suffix).toString(), false);
            eventDispatcher = dispatcherRef.get();
            if (eventDispatcher == null) {
                return;
            }
        } catch (Throwable th) {
            return;
        }
        int state = stateB + 69;
        stateA = state % 128;
        try {
            // The dispatcher gets taggedLine, which holds the tag and line number, in place of the
            // bare tag.
            eventDispatcher.send(primary, category, taggedLine, msg);
        } catch (Throwable th) {
        }
    }

    /**
     * Reads the caller's line number at a fixed stack depth, writes to Logger2 in one of two
     * layouts, and then hands off to emit for dispatch.
     */
    public static void logWithStack(String tag, String msg, Throwable throwable, boolean checkForDispatch, boolean appendStack, boolean useReplay) {
        int lineNumber;
        try {
            lineNumber = Thread.currentThread().getStackTrace()[4].getLineNumber();
            // When true, the message is logged on its own and the throwable separately, only if
            // non-null; otherwise a line-number header comes first and the message is logged
            // together with the throwable, which may be null.
            if (checkForDispatch) {
                Logger2.errorWithFlag(tag, msg, useReplay);
                if (throwable != null) {
                    int state = stateA + 61;
                    stateB = state % 128;
                    Logger2.errorWithCheck(tag, (state % 2 == 0 ? decode(null, null, 127, "")
                            : decode(null, null, 73, "")).intern(), throwable, useReplay);
                }
            } else {
                Logger2.errorWithFlag(tag, new StringBuilder()
                        .append(decode(null, null, 127, "").intern()).append(lineNumber).toString(), useReplay);
                Logger2.errorWithCheck(tag, msg, throwable, useReplay);
                int state = stateB + 117;
                stateA = state % 128;
            }
        } catch (Throwable th) {
            return;
        }
        try {
            // renderEvent is false, so emit does not log again; appendStack lands in emit's
            // isBusiness slot and is forwarded to sendEvent.
            emit(tag, msg,
                    new StringBuilder().append(decode(null, null, 127, "").intern()).append(lineNumber).toString(),
                    lineNumber, throwable, null, false, appendStack, useReplay);
        } catch (Throwable th) {
        }
    }

    /**
     * Decodes an obfuscated string by mapping its reversed units through {@link #charTable}.
     */
    private static String decode(int[] content, String text, int offset, String encoded) throws UnsupportedEncodingException {
        // The source is chosen by flags: the encoded bytes when useForward is set, else the text
        // chars when useReverse is set, else content.
        byte[] bytes = null;
        int state = stateA + 71;
        stateB = state % 128;
        int index = 0;
        int reverseIndex = 1;
        if (state % 2 != 0) {
            int trap = ((Object[]) null).length;
            if (encoded != null) {
                bytes = encoded.getBytes("");
            }
        } else if (encoded != null) {
            bytes = encoded.getBytes("");
        }
        char[] chars = null;
        if (text != null) {
            state = stateB + 125;
            stateA = state % 128;
            if (state % 2 != 0) {
                chars = text.toCharArray();
            } else {
                chars = text.toCharArray();
                int trap = 79 / 0;
            }
        }
        // Each output char is a table entry minus key, read from the source back to front: for
        // length 3, result[0] comes from source[2]. The byte path adds offset to the index, while
        // the other two paths subtract it.
        char[] table = charTable;
        int k = key;
        if (useForward) {
            state = stateA + 115;
            stateB = state % 128;
            int length;
            char[] result;
            if (state % 2 != 0) {
                length = bytes.length;
                result = new char[length];
                index = 1;
            } else {
                length = bytes.length;
                result = new char[length];
            }
            while (index < length) {
                result[index] = (char) (table[bytes[length - 1 - index] + offset] - k);
                index++;
                state = stateA + 109;
                stateB = state % 128;
            }
            return new String(result);
        }
        if (useReverse) {
            state = stateA + 17;
            stateB = state % 128;
            int length;
            char[] result;
            if (state % 2 != 0) {
                length = chars.length;
                result = new char[length];
            } else {
                length = chars.length;
                result = new char[length];
                reverseIndex = 0;
            }
            for (; reverseIndex < length; reverseIndex++) {
                result[reverseIndex] = (char) (table[chars[length - 1 - reverseIndex] - offset] - k);
            }
            String decoded = new String(result);
            state = stateA + 99;
            stateB = state % 128;
            if (state % 2 != 0) {
                int trap = 81 / 0;
            }
            return decoded;
        }
        int length = content.length;
        char[] result = new char[length];
        for (; index < length; index++) {
            result[index] = (char) (table[content[length - 1 - index] - offset] - k);
        }
        return new String(result);
    }

    /**
     * With this true, only the byte path of decode ever runs; useReverse and content are reached
     * only when it is false.
     */
    private static boolean useForward = true;
    private static boolean useReverse = true;
    private static char[] charTable = {};
    /**
     * Subtracted from every table entry that decode reads.
     */
    private static int key = 236;
    /**
     * Shared call counters, starting at 1 and 0; every update reduces them modulo 128.
     */
    private static int stateA = 1;
    private static int stateB = 0;
}

package com.dralatec.traceback;

/**
 * Logging switches of the library.
 */
public final class LogUtils {
    // A setting: with debug logging on, Logger2 warns once that the library logs.
    public static boolean logDebug = false;
}

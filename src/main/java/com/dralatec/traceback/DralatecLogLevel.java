package com.dralatec.traceback;

/**
 * Log levels from the least to the most verbose.
 */
public enum DralatecLogLevel {
    ERROR, WARNING, INFO, DEBUG, VERBOSE;

    // A line of the given level prints when this level is at least as verbose.
    public boolean shouldPrintLog(DralatecLogLevel level) {
        return level.ordinal() <= ordinal();
    }
}

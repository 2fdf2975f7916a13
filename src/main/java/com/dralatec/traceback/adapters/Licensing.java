package com.dralatec.traceback.adapters;

import com.dralatec.traceback.DralatecLogLevel;

/**
 * The licence check and the logging settings it carries.
 * <p/>
 * There is no licence key here, so {@link #isValid()} refuses; the log level and the flags are plain settings.
 */
public final class Licensing {

    private static final Licensing instance = new Licensing();

    private DralatecLogLevel logLevel = DralatecLogLevel.WARNING;
    private boolean debugLoggingEnabled;
    private boolean showLogWarning = true;

    private Licensing() {
    }

    public static Licensing getInstance() {
        return instance;
    }

    // No licence is held, so the check refuses.
    public boolean isValid() {
        return false;
    }

    public boolean isDebugLoggingEnabled() {
        return debugLoggingEnabled;
    }

    public void setDebugLoggingEnabled(boolean debugLoggingEnabled) {
        this.debugLoggingEnabled = debugLoggingEnabled;
    }

    public DralatecLogLevel getLogLevel() {
        return logLevel;
    }

    public void setLogLevel(DralatecLogLevel logLevel) {
        this.logLevel = logLevel;
    }

    public boolean shouldShowLogWarning() {
        return showLogWarning;
    }

    public void setShowLogWarning(boolean showLogWarning) {
        this.showLogWarning = showLogWarning;
    }
}

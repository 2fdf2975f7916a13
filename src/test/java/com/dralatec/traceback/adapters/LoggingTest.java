/*
 * Checks Logger2's level gate and Logger's error calls against settings on the Licensing
 * singleton, reading what reached the Android log through ShadowLog.
 */
package com.dralatec.traceback.adapters;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dralatec.traceback.DralatecLogLevel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Logs go out at the level Licensing gives. A line that is printed starts with a hidden tag prefix,
 * which cannot be decoded here, so printing it fails; a line below the level is not printed at all.
 */
@RunWith(RobolectricTestRunner.class)
public class LoggingTest {

    /**
     * Licensing is shared across tests, so each test ends by restoring the WARNING level and
     * turning debug logging off.
     */
    @After
    public void tearDown() {
        Licensing.getInstance().setLogLevel(DralatecLogLevel.WARNING);
        Licensing.getInstance().setDebugLoggingEnabled(false);
    }

    @Test
    public void aWarningIsPrintedOnlyAtALevelThatAllowsIt() {
        Licensing.getInstance().setLogLevel(DralatecLogLevel.ERROR);
        Logger2.warn("tag", "below the level");
        Logger2.warnUnchecked("tag", "unchecked");
        // No captured line may carry either message; the word "level" also catches the first
        // message, and a null message is let through.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertTrue(item.msg == null || !item.msg.contains("level") && !item.msg.contains("unchecked"));
        }

        Licensing.getInstance().setLogLevel(DralatecLogLevel.WARNING);
        // At WARNING the line passes the gate, and the throw while printing is the sign that it
        // did.
        try {
            Logger2.warn("tag", "at the level");
            fail("printing needs the hidden tag prefix");
        } catch (Exception expected) {
        }
    }

    @Test
    public void debugLoggingPrintsEvenUncheckedLines() {
        Licensing.getInstance().setDebugLoggingEnabled(true);
        try {
            Logger2.debugChecked("tag", "line");
            fail("printing needs the hidden tag prefix");
        } catch (Exception expected) {
        }
    }

    @Test
    public void errorLoggerCallsNeverThrowIntoTheHook() {
        Licensing.getInstance().setDebugLoggingEnabled(true);
        // There is no assertion: the test passes only if none of the three calls throws.
        Logger.logThrowable("tag", "hook failed", new IllegalStateException());
        Logger.error("tag", "hook failed", new IllegalStateException());
        Logger.errorWithCause("tag", "hook failed", new RuntimeException(new IllegalStateException()));
    }

    @Test
    public void theLicenceCheckRefuses() {
        // While the check refuses, create is expected to give null instead of a counter.
        assertTrue(!Licensing.getInstance().isValid());
        assertNull(LabeledCounter.create("name", 1));
    }
}

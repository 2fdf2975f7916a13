package com.dralatec.traceback;

import android.util.Log;

/**
 * A Runnable whose work may throw: a failure is logged and goes no further than the task.
 */
public abstract class SafeRunnable implements Runnable {

    public abstract void safeRun() throws Exception;

    @Override
    public final void run() {
        try {
            safeRun();
        } catch (Throwable thrown) {
            Log.e(SafeRunnable.class.getSimpleName(), String.valueOf(thrown), thrown);
        }
    }
}

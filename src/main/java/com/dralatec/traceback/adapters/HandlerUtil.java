/*
 * Gives static access to a Handler on the main looper and to a worker Handler on its own
 * HandlerThread. The main handler is created when the class initializes. The worker handler is
 * created on first use.
 */
package com.dralatec.traceback.adapters;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.dralatec.traceback.SafeRunnable;

/**
 * Provides the main-thread Handler and a lazily created worker Handler.
 */
public final class HandlerUtil {

    private static Handler mainHandler;
    private static Handler workerHandler;

    static {
        // Built in a static block, so it exists before any method runs.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * Runs inline when called on the main thread and posts otherwise, so the runnable always
     * executes on the main thread.
     */
    public static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    /**
     * Always queues the runnable, even on the main thread, so it runs after the current message
     * finishes.
     */
    public static void postToMain(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public static void postDelayedToMain(SafeRunnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }

    public static void postToWorker(Runnable runnable) {
        getWorkerHandler().post(runnable);
    }

    public static void postDelayedToWorker(Runnable runnable, long delayMillis) {
        getWorkerHandler().postDelayed(runnable, delayMillis);
    }

    /**
     * Synchronized so that concurrent first calls start exactly one worker thread, which later
     * calls reuse.
     */
    private static synchronized Handler getWorkerHandler() {
        if (workerHandler == null) {
            HandlerThread workerThread = new HandlerThread(decryptString(10, 0, '\u6e87').intern());
            workerThread.start();
            workerHandler = new Handler(workerThread.getLooper());
        }
        return workerHandler;
    }

    private static char[] keyChars;
    private static long keyMultiplier;

    /**
     * Each output char is the key char at offset+i XORed with i times the multiplier and with the
     * mask.
     */
    private static String decryptString(int length, int offset, char mask) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char)(keyChars[offset + i] ^ i * keyMultiplier ^ mask);
        }
        return new String(chars);
    }

    static void initKeys() {
        keyChars = new char[0];
        keyMultiplier = -452458468506647539L;
    }

    static {
        // Runs after the earlier static block, so the keys are set before decryptString can be
        // reached.
        initKeys();
    }
}

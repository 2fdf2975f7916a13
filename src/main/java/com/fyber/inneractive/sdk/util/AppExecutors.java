package com.fyber.inneractive.sdk.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AppExecutors {
	public static final Executor backgroundExecutor = Executors.newSingleThreadExecutor();
	// One handler, so that removeCallbacks finds what an earlier post queued.
	private static final Handler mainHandler = new Handler(Looper.getMainLooper());

	public static Handler getMainHandler() {
		return mainHandler;
	}
}

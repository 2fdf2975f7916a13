/*
 * Holds a user agent string shared across threads: userAgent is volatile, and uaPopulated turns
 * true once a non-empty value arrives. context must be set before loading or setUserAgent runs,
 * because both dereference it. getUserAgent returns the cached value, or falls back to the JVM's
 * http.agent property while scheduling updateTask. updateTask sends loading to the background
 * executor on API 17+ or to the main thread below it. setUserAgent writes each value to the same
 * preferences file that SharedPrefsUserAgentLoader reads at startup.
 */
package com.fyber.inneractive.sdk.util;

import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.concurrent.atomic.AtomicBoolean;

public final class UserAgentProvider {
	volatile String userAgent = null;
	public Context context = null;
	public AtomicBoolean uaPopulated = new AtomicBoolean(false);

	private Runnable updateTask = new Runnable() {
		@Override
		public final void run() {
			if (Build.VERSION.SDK_INT >= 17) {
				AppExecutors.backgroundExecutor.execute(new UserAgentUpdateTask(UserAgentProvider.this));
			} else {
				if (Looper.myLooper() == Looper.getMainLooper()) {
					loadUserAgentFromWebView();
				} else {
					AppExecutors.getMainHandler().post(new MainThreadUserAgentTask(UserAgentProvider.this));
				}
			}
		}
	};

	public final String getUserAgent() {
		if (TextUtils.isEmpty(userAgent)) {
			if (updateTask != null) {
				// Removing before posting keeps at most one pending update, so repeated calls
				// within 50 ms restart the delay instead of queueing several loads.
				AppExecutors.getMainHandler().removeCallbacks(updateTask);
				AppExecutors.getMainHandler().postDelayed(updateTask, 50);
			}
			return System.getProperty("http.agent");
		} else {
			return userAgent;
		}
	}

	final void setUserAgent(String userAgent) {
		this.userAgent = userAgent;
		if (!TextUtils.isEmpty(this.userAgent)) {
			IAlog.b("UserAgentProvider | populated user agent form updateUserAgentIfPossible");
			uaPopulated.compareAndSet(false, true);
		}
		AppExecutors.backgroundExecutor.execute(new Runnable() {
			@Override
			public void run() {
				context.getSharedPreferences("fyber.ua", 0).edit().putString("ua", userAgent).apply();
			}
		});
	}

	final void loadUserAgentFromWebView() {
		// The WebView's default user agent: from API 17 read without a WebView, which cannot be built
		// off the main thread, below from a temporary one; any failure leaves it unset.
		String userAgent = null;
		try {
			userAgent = Build.VERSION.SDK_INT >= 17 ? WebSettings.getDefaultUserAgent(context) : new WebView(context).getSettings().getUserAgentString();
		} catch (Throwable ex) {
		}
		if (!TextUtils.isEmpty(userAgent)) {
			setUserAgent(userAgent);
		}
	}
}

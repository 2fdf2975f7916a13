/*
 * Runnable that loads a UserAgentProvider's cached user agent from the "fyber.ua" shared
 * preferences and then schedules a refresh. On API 17+ the refresh is a UserAgentUpdateTask on the
 * background executor. Below API 17 it is a WebView read on the main thread, run directly when
 * already there and posted otherwise. Nothing runs while the provider has no context.
 */
package com.fyber.inneractive.sdk.util;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;

public final class SharedPrefsUserAgentLoader implements Runnable {
	final UserAgentProvider userAgentProvider;

	public SharedPrefsUserAgentLoader(UserAgentProvider userAgentProvider) {
		this.userAgentProvider = userAgentProvider;
	}

	@Override
	public final void run() {
		if (userAgentProvider.context != null) {
			SharedPreferences sharedPreferences = userAgentProvider.context.getSharedPreferences("fyber.ua", 0);
			this.userAgentProvider.userAgent = sharedPreferences.getString("ua", null);
			if (!TextUtils.isEmpty(this.userAgentProvider.userAgent)) {
				IAlog.b("UserAgentProvider | populated user agent form shared prefs");
				// compareAndSet only moves false to true, so the flag stays set whichever source
				// fills it first.
				this.userAgentProvider.uaPopulated.compareAndSet(false, true);
			}

			if (Build.VERSION.SDK_INT >= 17) {
				AppExecutors.backgroundExecutor.execute(new UserAgentUpdateTask(userAgentProvider));
			} else {
				if (Looper.myLooper() == Looper.getMainLooper()) {
					userAgentProvider.loadUserAgentFromWebView();
				} else {
					AppExecutors.getMainHandler().post(new MainThreadUserAgentTask(userAgentProvider));
				}
			}
		}
	}
}

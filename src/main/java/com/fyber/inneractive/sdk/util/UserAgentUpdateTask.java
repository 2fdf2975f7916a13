package com.fyber.inneractive.sdk.util;

// Refreshes the user agent off the main thread (API 17+).
final class UserAgentUpdateTask implements Runnable {
	final UserAgentProvider userAgentProvider;

	UserAgentUpdateTask(UserAgentProvider userAgentProvider) {
		this.userAgentProvider = userAgentProvider;
	}

	@Override
	public final void run() {
		userAgentProvider.loadUserAgentFromWebView();
	}
}

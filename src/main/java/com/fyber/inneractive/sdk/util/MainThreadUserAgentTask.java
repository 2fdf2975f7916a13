package com.fyber.inneractive.sdk.util;

// Refreshes the user agent on the main thread, where it is posted below API 17.
final class MainThreadUserAgentTask implements Runnable {
	final UserAgentProvider userAgentProvider;

	MainThreadUserAgentTask(UserAgentProvider userAgentProvider) {
		this.userAgentProvider = userAgentProvider;
	}

	@Override
	public final void run() {
		userAgentProvider.loadUserAgentFromWebView();
	}
}

package com.fyber.inneractive.sdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.WebView;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class UserAgentProviderTest {

	@Test
	public void storedUserAgentIsLoadedAndMarkedPopulated() {
		Context context = RuntimeEnvironment.getApplication();
		context.getSharedPreferences("fyber.ua", 0).edit().putString("ua", "stored-agent").commit();
		UserAgentProvider provider = new UserAgentProvider();
		provider.context = context;
		// Holds the background refresh that the loader queues, so the stored value is what is read.
		CountDownLatch hold = new CountDownLatch(1);
		AppExecutors.backgroundExecutor.execute(() -> {
			try {
				hold.await();
			} catch (InterruptedException ignored) {
			}
		});
		new SharedPrefsUserAgentLoader(provider).run();
		assertEquals("stored-agent", provider.getUserAgent());
		assertTrue(provider.uaPopulated.get());
		hold.countDown();
	}

	@Test
	public void missingUserAgentFallsBackToHttpAgentThenIsRefreshedAndStored() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		System.setProperty("http.agent", "system-agent");
		UserAgentProvider provider = new UserAgentProvider();
		provider.context = context;
		assertEquals("system-agent", provider.getUserAgent());
		assertFalse(provider.uaPopulated.get());

		ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
		SharedPreferences prefs = context.getSharedPreferences("fyber.ua", 0);
		for (int i = 0; i < 500 && prefs.getString("ua", null) == null; i++) {
			Thread.sleep(10);
		}
		String webViewAgent = new WebView(context).getSettings().getUserAgentString();
		assertEquals(webViewAgent, prefs.getString("ua", null));
		assertEquals(webViewAgent, provider.getUserAgent());
		assertTrue(provider.uaPopulated.get());
		System.clearProperty("http.agent");
	}
}

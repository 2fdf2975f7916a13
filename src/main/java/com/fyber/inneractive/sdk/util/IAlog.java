/*
 * Writes each message to the Android debug log under the tag "IAlog".
 */
package com.fyber.inneractive.sdk.util;

import android.util.Log;

public final class IAlog {
	public static void b(String message) {
		Log.d("IAlog", message);
	}
}

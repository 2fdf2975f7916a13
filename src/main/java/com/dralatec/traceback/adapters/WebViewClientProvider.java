/*
 * Gives callers the WebViewClient installed by a holder.
 */
package com.dralatec.traceback.adapters;

import android.webkit.WebViewClient;

public interface WebViewClientProvider {
    WebViewClient getWebViewClient();
}

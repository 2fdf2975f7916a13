/*
 * Callbacks for page completion, URL changes with a main-frame flag, page clearing and load
 * errors.
 */
package com.dralatec.traceback.adapters;

import android.webkit.WebView;

public interface WebViewListener {
    void onPageFinished(WebView view, String url);
    void onUrlChanged(WebView view, String url, boolean isMainFrame);
    void onPageCleared(WebView view);
    void onReceivedError(WebView view, String url, String description);
}

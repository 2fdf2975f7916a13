package com.dralatec.traceback.adapters;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Gives the clients a WebView has now (the app's), which the library's forwarding clients hand each callback to.
 */
public final class WebClientFactory {

    public static WebViewClient createWebViewClient(WebView view) {
        return view.getWebViewClient();
    }

    // Null when the app set none: the forwarding client then falls back to the default behaviour.
    public static WebChromeClient createWebChromeClient(WebView view) {
        return view.getWebChromeClient();
    }
}

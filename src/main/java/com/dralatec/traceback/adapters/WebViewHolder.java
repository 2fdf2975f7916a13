/*
 * Holds a WebView weakly and installs wrapper clients on it. setWebViewClient wraps a factory-made
 * client together with the caller's client, keeps a weak reference to the wrapper as the client
 * provider, and records success. setWebChromeClient wraps the chrome client in the same way. If
 * the view has been collected or installation throws, clientSet is left false.
 */
package com.dralatec.traceback.adapters;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;

public final class WebViewHolder {

    private static long keyMultiplier;

    /**
     * Weak, so the holder does not keep the view alive; getView returns null once the view is
     * collected.
     */
    private WeakReference<WebView> viewRef;
    private WeakReference<WebViewClientProvider> clientProvider;
    private boolean clientSet;

    static {
        // Fixed multiplier used by decryptString for both the permutation and the XOR step.
        keyMultiplier = -8017075170701253590L;
    }

    public WebViewHolder(WebView view) {
        this.viewRef = new WeakReference<>(view);
    }

    public final WebView getView() {
        return this.viewRef.get();
    }

    /**
     * Returns null until a client is installed successfully, or after the wrapper has been
     * collected.
     */
    public final WebViewClientProvider getClientProvider() {
        if (this.clientProvider != null) {
            return this.clientProvider.get();
        }
        return null;
    }

    public final void setWebViewClient(WebViewClient userClient) {
        WebView view = this.viewRef.get();
        if (view == null) {
            this.clientSet = false;
            return;
        }

        try {
            WebViewClient client = WebClientFactory.createWebViewClient(view);
            WrappedWebViewClient wrapped = new WrappedWebViewClient(client, userClient);
            this.clientProvider = new WeakReference<>(wrapped);
            view.setWebViewClient(wrapped);
            // Set only after the view accepts the wrapper, so isClientSet reflects a completed
            // install.
            this.clientSet = true;
        } catch (Exception e) {
            Logger.error(decryptString("").intern(), decryptString("").intern(), e);
            this.clientSet = false;
        }
    }

    public final void setWebChromeClient(WebChromeClient userClient) {
        WebView view = this.viewRef.get();
        if (view != null) {
            try {
                WebChromeClient client = WebClientFactory.createWebChromeClient(view);
                ForwardingChromeClient wrapped = new ForwardingChromeClient(client, userClient);
                new WeakReference<>(wrapped);
                view.setWebChromeClient(wrapped);
            } catch (Exception e) {
                Logger.error(decryptString("").intern(), decryptString("").intern(), e);
            }
        }
    }

    public final boolean isClientSet() {
        return this.clientSet;
    }

    /**
     * The input is permuted with the multiplier. Each char from index 4 onward is XORed with one
     * of the first four chars and with (i-4) times the multiplier. Those first four chars are then
     * dropped from the result.
     */
    private static String decryptString(String value) {
        char[] chars = value != null ? value.toCharArray() : null;
        char[] copy = CharPermutation.permute(keyMultiplier, chars);

        for(int i = 4; i < copy.length; ++i) {
            copy[i] = (char)(copy[i] ^ copy[i % 4] ^ (i - 4) * keyMultiplier);
        }

        return new String(copy, 4, copy.length - 4);
    }

}

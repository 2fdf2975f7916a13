/*
 * Sits in a WebView in place of the app's client: the constructor takes the app's client as
 * primary and the library's as secondary, and getWebViewClient gives the primary back to code that
 * needs the app's own. The secondary's return values are always thrown away, so only the primary,
 * or WebViewClient's default when the primary is null, decides whether a load is overridden,
 * intercepted or handled. Exceptions from the primary are not caught and reach the WebView
 * unchanged. A null secondary does not stop forwarding: the NullPointerException it causes is
 * caught and logged on each callback.
 */
package com.dralatec.traceback.adapters;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SafeBrowsingResponse;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Reports every callback to the secondary client first (its failures are only logged),
 * then hands it to the primary delegate, or to the default implementation when there is none,
 * as ForwardingChromeClient does for the chrome client.
 */
public final class WrappedWebViewClient extends WebViewClient implements WebViewClientProvider {
    /**
     * The simple class name serves as the log tag for every failure the secondary raises.
     */
    private static final String TAG = WrappedWebViewClient.class.getSimpleName();

    /**
     * May be null, in which case each callback falls through to WebViewClient's own
     * implementation.
     */
    private WebViewClient primaryDelegate;
    /**
     * Called first on every callback, inside a try so that nothing it throws can keep the primary
     * from running.
     */
    private WebViewClient secondaryClient;

    public WrappedWebViewClient(WebViewClient primaryDelegate, WebViewClient secondaryClient) {
        this.primaryDelegate = primaryDelegate;
        this.secondaryClient = secondaryClient;
    }

    /**
     * Answers with the app's client, not this wrapper, so a caller asking a WebViewClientProvider
     * reaches the client the app installed.
     */
    @Override
    public final WebViewClient getWebViewClient() {
        return this.primaryDelegate;
    }

    /**
     * Logs the throwable's string form as the message, with the throwable itself attached for its
     * stack.
     */
    private static void logFailure(Throwable th) {
        Logger.logThrowable(TAG, String.valueOf(th), th);
    }

    /**
     * The secondary only observes the URL: its boolean is dropped, so it cannot stop or allow a
     * load.
     */
    @Override
    @Deprecated
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        try {
            this.secondaryClient.shouldOverrideUrlLoading(view, url);
        } catch (Throwable th) {
            logFailure(th);
        }
        if (this.primaryDelegate != null) {
            return this.primaryDelegate.shouldOverrideUrlLoading(view, url);
        }
        // With no primary, the default decision applies, which is false, letting the WebView load
        // the URL itself.
        return super.shouldOverrideUrlLoading(view, url);
    }

    /**
     * The same rule as the URL overload: the answer comes from the primary or the default, never
     * from the secondary.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        try {
            this.secondaryClient.shouldOverrideUrlLoading(view, request);
        } catch (Throwable th) {
            logFailure(th);
        }
        if (this.primaryDelegate != null) {
            return this.primaryDelegate.shouldOverrideUrlLoading(view, request);
        }
        return super.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        try {
            this.secondaryClient.onPageStarted(view, url, favicon);
        } catch (Throwable th) {
            logFailure(th);
        }
        if (this.primaryDelegate != null) {
            this.primaryDelegate.onPageStarted(view, url, favicon);
            // The return keeps super from running as well once the primary has taken the call.
            return;
        }
        super.onPageStarted(view, url, favicon);
    }

    /**
     * Both clients hear each finished page in turn, the secondary first; nothing is returned.
     */
    @Override
    public final void onPageFinished(WebView view, String url) {
        try {
            this.secondaryClient.onPageFinished(view, url);
        } catch (Throwable th) {
            logFailure(th);
        }
        if (this.primaryDelegate != null) {
            this.primaryDelegate.onPageFinished(view, url);
            return;
        }
        super.onPageFinished(view, url);
    }

    @Override
    public final void onLoadResource(WebView view, String url) {
        try {
            this.secondaryClient.onLoadResource(view, url);
        } catch (Throwable th) {
            logFailure(th);
        }
        if (this.primaryDelegate != null) {
            this.primaryDelegate.onLoadResource(view, url);
            return;
        }
        super.onLoadResource(view, url);
    }

    @Override
    public final void onPageCommitVisible(WebView view, String url) {
        try {
            this.secondaryClient.onPageCommitVisible(view, url);
        } catch (Throwable th) {
            logFailure(th);
        }
        if (this.primaryDelegate != null) {
            this.primaryDelegate.onPageCommitVisible(view, url);
            return;
        }
        super.onPageCommitVisible(view, url);
    }

    /**
     * The WebView calls this off the UI thread, so both clients run on that thread; the
     * secondary's response is dropped and cannot replace content.
     */
    @Override
    @Deprecated
    public final WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        try {
            this.secondaryClient.shouldInterceptRequest(view, url);
        } catch (Throwable th) {
            logFailure(th);
        }
        if (this.primaryDelegate != null) {
            return this.primaryDelegate.shouldInterceptRequest(view, url);
        }
        // The default gives null, which tells the WebView to fetch the resource itself.
        return super.shouldInterceptRequest(view, url);
    }

    /**
     * As in the URL overload, only the primary's response, or null from the default, goes back to
     * the WebView.
     */
    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        try {
            this.secondaryClient.shouldInterceptRequest(view, request);
        } catch (Throwable th) {
            logFailure(th);
        }
        if (this.primaryDelegate != null) {
            return this.primaryDelegate.shouldInterceptRequest(view, request);
        }
        return super.shouldInterceptRequest(view, request);
    }

    /**
     * The same Message objects reach both clients, so the secondary must not send them if the
     * primary or the default is to decide; the default cancels.
     */
    @Override
    @Deprecated
    public final void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
        try {
            this.secondaryClient.onTooManyRedirects(view, cancelMsg, continueMsg);
        } catch (Throwable th) {
            logFailure(th);
        }
        if (this.primaryDelegate != null) {
            this.primaryDelegate.onTooManyRedirects(view, cancelMsg, continueMsg);
            return;
        }
        super.onTooManyRedirects(view, cancelMsg, continueMsg);
    }

    /**
     * The older error callback: the secondary hears it first, then the primary or the default,
     * with nothing to return.
     */
    @Override
    @Deprecated
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        try {
            this.secondaryClient.onReceivedError(view, errorCode, description, failingUrl);
        } catch (Throwable th) {
            logFailure(th);
        }
        if (this.primaryDelegate != null) {
            this.primaryDelegate.onReceivedError(view, errorCode, description, failingUrl);
            return;
        }
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    /**
     * The request-based error callback, forwarded in the same order with the same request and
     * error objects.
     */
    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        try {
            this.secondaryClient.onReceivedError(view, request, error);
        } catch (Throwable th) {
            logFailure(th);
        }
        if (this.primaryDelegate != null) {
            this.primaryDelegate.onReceivedError(view, request, error);
            return;
        }
        super.onReceivedError(view, request, error);
    }

    @Override
    public final void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        try {
            this.secondaryClient.onReceivedHttpError(view, request, errorResponse);
        } catch (Throwable th) {
            logFailure(th);
        }
        if (this.primaryDelegate != null) {
            this.primaryDelegate.onReceivedHttpError(view, request, errorResponse);
            return;
        }
        super.onReceivedHttpError(view, request, errorResponse);
    }

    /**
     * Both clients get the same two messages; only one of them should be sent, and the default
     * keeps the form from being resent.
     */
    @Override
    public final void onFormResubmission(WebView view, Message dontResend, Message resend) {
        try {
            this.secondaryClient.onFormResubmission(view, dontResend, resend);
        } catch (Throwable th) {
            logFailure(th);
        }
        if (this.primaryDelegate != null) {
            this.primaryDelegate.onFormResubmission(view, dontResend, resend);
            return;
        }
        super.onFormResubmission(view, dontResend, resend);
    }

    @Override
    public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        try {
            this.secondaryClient.doUpdateVisitedHistory(view, url, isReload);
        } catch (Throwable th) {
            logFailure(th);
        }
        if (this.primaryDelegate != null) {
            this.primaryDelegate.doUpdateVisitedHistory(view, url, isReload);
            return;
        }
        super.doUpdateVisitedHistory(view, url, isReload);
    }

    /**
     * The handler is shared, so the secondary must leave proceed and cancel to the primary;
     * without a primary the default cancels the load.
     */
    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        try {
            this.secondaryClient.onReceivedSslError(view, handler, error);
        } catch (Throwable th) {
            logFailure(th);
        }
        if (this.primaryDelegate != null) {
            this.primaryDelegate.onReceivedSslError(view, handler, error);
            return;
        }
        super.onReceivedSslError(view, handler, error);
    }

    /**
     * The request is shared with the primary; without one, the default cancels it.
     */
    @Override
    public final void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        try {
            this.secondaryClient.onReceivedClientCertRequest(view, request);
        } catch (Throwable th) {
            logFailure(th);
        }
        if (this.primaryDelegate != null) {
            this.primaryDelegate.onReceivedClientCertRequest(view, request);
            return;
        }
        super.onReceivedClientCertRequest(view, request);
    }

    /**
     * The auth handler goes to both clients; the default cancels the request when there is no
     * primary.
     */
    @Override
    public final void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        try {
            this.secondaryClient.onReceivedHttpAuthRequest(view, handler, host, realm);
        } catch (Throwable th) {
            logFailure(th);
        }
        if (this.primaryDelegate != null) {
            this.primaryDelegate.onReceivedHttpAuthRequest(view, handler, host, realm);
            return;
        }
        super.onReceivedHttpAuthRequest(view, handler, host, realm);
    }

    /**
     * The secondary's answer is ignored; the default false lets the WebView handle the key itself.
     */
    @Override
    public final boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        try {
            this.secondaryClient.shouldOverrideKeyEvent(view, event);
        } catch (Throwable th) {
            logFailure(th);
        }
        if (this.primaryDelegate != null) {
            return this.primaryDelegate.shouldOverrideKeyEvent(view, event);
        }
        return super.shouldOverrideKeyEvent(view, event);
    }

    /**
     * Reached only for keys the WebView did not consume; forwarded like the others, with nothing
     * to return.
     */
    @Override
    public final void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        try {
            this.secondaryClient.onUnhandledKeyEvent(view, event);
        } catch (Throwable th) {
            logFailure(th);
        }
        if (this.primaryDelegate != null) {
            this.primaryDelegate.onUnhandledKeyEvent(view, event);
            return;
        }
        super.onUnhandledKeyEvent(view, event);
    }

    /**
     * Tells both clients of each zoom change, old scale first, then new.
     */
    @Override
    public final void onScaleChanged(WebView view, float oldScale, float newScale) {
        try {
            this.secondaryClient.onScaleChanged(view, oldScale, newScale);
        } catch (Throwable th) {
            logFailure(th);
        }
        if (this.primaryDelegate != null) {
            this.primaryDelegate.onScaleChanged(view, oldScale, newScale);
            return;
        }
        super.onScaleChanged(view, oldScale, newScale);
    }

    /**
     * Login requests are forwarded unchanged; the default does nothing with them.
     */
    @Override
    public final void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        try {
            this.secondaryClient.onReceivedLoginRequest(view, realm, account, args);
        } catch (Throwable th) {
            logFailure(th);
        }
        if (this.primaryDelegate != null) {
            this.primaryDelegate.onReceivedLoginRequest(view, realm, account, args);
            return;
        }
        super.onReceivedLoginRequest(view, realm, account, args);
    }

    /**
     * Only the primary's answer counts: returning false, as the default does, tells the system the
     * app has not dealt with the lost renderer, and the app is killed.
     */
    @Override
    public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        try {
            this.secondaryClient.onRenderProcessGone(view, detail);
        } catch (Throwable th) {
            logFailure(th);
        }
        if (this.primaryDelegate != null) {
            return this.primaryDelegate.onRenderProcessGone(view, detail);
        }
        return super.onRenderProcessGone(view, detail);
    }

    /**
     * The callback object is shared; the default shows the safe-browsing warning page, so the
     * secondary must not answer it.
     */
    @Override
    public final void onSafeBrowsingHit(WebView view, WebResourceRequest request, int threatType, SafeBrowsingResponse callback) {
        try {
            this.secondaryClient.onSafeBrowsingHit(view, request, threatType, callback);
        } catch (Throwable th) {
            logFailure(th);
        }
        if (this.primaryDelegate != null) {
            this.primaryDelegate.onSafeBrowsingHit(view, request, threatType, callback);
            return;
        }
        super.onSafeBrowsingHit(view, request, threatType, callback);
    }
}

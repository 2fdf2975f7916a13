/*
 * Fans each WebView chrome callback out to two WebChromeClient instances. The secondary client is
 * called first, inside a catch-all that only logs. The call is then answered by the primary
 * delegate, or by the WebChromeClient base behaviour when the primary is null. Whatever a caller
 * of a boolean, Bitmap or View callback receives comes from the primary or the base class, never
 * from the secondary. Log messages are decoded at call time by decodeString from a char table
 * filled once in the static initializer, two static counters are stepped throughout, and invoke
 * hands out either wrapped client by name.
 */
package com.dralatec.traceback.adapters;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * Reports every callback to the secondary client first (its failures are only logged),
 * then hands it to the primary delegate, or to the default implementation when there is none.
 */
public final class ForwardingChromeClient extends WebChromeClient implements AdRequestListener, ClientCallback {
    /**
     * Shared by every instance and thread with no locking. Each update is taken modulo 128, and
     * since it starts at 1 and only nonnegative constants are added, it stays in 0..127 and sums
     * such as 127 + 125 cannot overflow an int.
     */
    private static int seed = 1;
    /**
     * Partner counter to seed, starting at 0; methods derive one from the other. For example, a
     * first onProgressChanged call computes i = 1 + 53 = 54 and stores sequence = 54 % 128 = 54.
     */
    private static int sequence = 0;
    /**
     * Filled once by the static initializer with 1051 chars; decodeString reads slices of it by
     * offset and length. The highest slice used, offset 1031 with length 20, ends exactly at index
     * 1051.
     */
    private static char[] decodeTable;
    /**
     * Multiplied by the character position inside decodeString; the product is a long, and only
     * its low 16 bits survive the casts to char.
     */
    private static long decodeKey;

    static {
        // The string's bytes are taken as ISO-8859-1, one byte per char, then reread through
        // asCharBuffer, which pairs each two bytes into one big-endian char. Copying 1051 chars
        // therefore needs 2102 bytes from the buffer.
        try {
            String str = "";
            char[] a = new char[1051];
            ByteBuffer.wrap(str.getBytes("ISO-8859-1"))
                    .asCharBuffer()
                    .get(a, 0, 1051);
            decodeTable = a;
            decodeKey = 2507555166508680158L;
        } catch (Throwable th) {
            // Any failure, checked exceptions included, is thrown through rethrow and escapes
            // class initialization instead of leaving decodeTable unset. The throw keyword only
            // satisfies the compiler, since rethrow never returns.
            throw rethrow(th);
        }
    }

    /**
     * Answers every callback and supplies every return value. Null is allowed and makes each
     * method fall back to the WebChromeClient base implementation; within this class it is
     * assigned only by the constructor.
     */
    private WebChromeClient primaryDelegate;
    /**
     * Notified before the primary on every callback, and its return values are dropped. Anything
     * it throws is caught as Throwable and logged, including the NullPointerException raised when
     * this field is null, so it cannot keep the primary from being called.
     */
    private WebChromeClient secondaryClient;

    /**
     * Neither argument is checked here: a null primary selects the default behaviour, and a null
     * secondary only produces one log entry per callback.
     */
    public ForwardingChromeClient(WebChromeClient primaryDelegate, WebChromeClient secondaryClient) {
        this.primaryDelegate = primaryDelegate;
        this.secondaryClient = secondaryClient;
    }

    /**
     * The secondary observes each progress value before the primary does. Exceptions from the
     * primary or from super are not caught and reach the WebView caller.
     */
    @Override
    public final void onProgressChanged(WebView webView, int newProgress) {
        int i = seed + 53;
        sequence = i % 128;
        try {
            this.secondaryClient.onProgressChanged(webView, newProgress);
            if (i % 2 != 0) {
                Object obj = null;
                obj.getClass();
            }
        } catch (Throwable th) {
            // The first logging argument is the same decoded slice, offset 0 and length 24, in
            // every handler, while the second picks a message per callback. intern returns the
            // canonical instance, so repeated decodes yield one shared String.
            Logger.logThrowable(decodeString('\udd73', 0, 24).intern(), decodeString('\u1953', 24, 38).intern(), th);
        }
        // When a primary is present, the base WebChromeClient method is not called at all; super
        // runs only when primaryDelegate is null.
        if (this.primaryDelegate != null) {
            int i2 = seed + 53;
            sequence = i2 % 128;
            if (i2 % 2 == 0) {
                this.primaryDelegate.onProgressChanged(webView, newProgress);
                return;
            }
            this.primaryDelegate.onProgressChanged(webView, newProgress);
            Object obj = null;
            obj.getClass();
            return;
        }
        super.onProgressChanged(webView, newProgress);
    }

    /**
     * The title string reaches both clients unchanged and in the same order as every other
     * callback: secondary first, then primary or super.
     */
    @Override
    public final void onReceivedTitle(WebView webView, String str) {
        int i = sequence + 11;
        seed = i % 128;
        try {
            this.secondaryClient.onReceivedTitle(webView, str);
            if (i % 2 == 0) {
                Object obj = null;
                obj.getClass();
            }
        } catch (Throwable th) {
            Logger.logThrowable(decodeString('\udd73', 0, 24).intern(), decodeString('\ubcd8', 62, 36).intern(), th);
        }
        if (this.primaryDelegate != null) {
            // seed is recomputed from sequence before the primary runs; with sequence at 54 this
            // gives (54 + 9) % 128 = 63.
            seed = (sequence + 9) % 128;
            this.primaryDelegate.onReceivedTitle(webView, str);
            int i2 = seed + 103;
            sequence = i2 % 128;
            if (i2 % 2 == 0) {
                return;
            }
            Object obj = null;
            obj.getClass();
            return;
        }
        super.onReceivedTitle(webView, str);
    }

    @Override
    public final void onReceivedIcon(WebView webView, Bitmap bitmap) {
        seed = (sequence + 43) % 128;
        try {
            this.secondaryClient.onReceivedIcon(webView, bitmap);
        } catch (Throwable th) {
            Logger.logThrowable(decodeString('\udd73', 0, 24).intern(), decodeString('\u9d9f', 98, 35).intern(), th);
        }
        if (this.primaryDelegate == null) {
            super.onReceivedIcon(webView, bitmap);
            sequence = (seed + 113) % 128;
            return;
        }
        this.primaryDelegate.onReceivedIcon(webView, bitmap);
        seed = (sequence + 37) % 128;
    }

    @Override
    public final void onReceivedTouchIconUrl(WebView webView, String str, boolean z) {
        try {
            this.secondaryClient.onReceivedTouchIconUrl(webView, str, z);
            // This counter step sits inside the try after the secondary call, so it is skipped
            // whenever the secondary throws.
            seed = (sequence + 11) % 128;
        } catch (Throwable th) {
            Logger.logThrowable(decodeString('\udd73', 0, 24).intern(), decodeString('\0', 133, 43).intern(), th);
        }
        if (this.primaryDelegate != null) {
            int i = sequence + 111;
            seed = i % 128;
            if (i % 2 == 0) {
                this.primaryDelegate.onReceivedTouchIconUrl(webView, str, z);
                Object obj = null;
                obj.getClass();
                return;
            }
            this.primaryDelegate.onReceivedTouchIconUrl(webView, str, z);
            return;
        }
        super.onReceivedTouchIconUrl(webView, str, z);
    }

    @Override
    public final void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
        seed = (sequence + 41) % 128;
        try {
            this.secondaryClient.onShowCustomView(view, customViewCallback);
        } catch (Throwable th) {
            // Shares its log message slice, offset 176 and length 37, with the deprecated
            // three-argument overload.
            Logger.logThrowable(decodeString('\udd73', 0, 24).intern(), decodeString('\0', 176, 37).intern(), th);
        }
        if (this.primaryDelegate == null) {
            super.onShowCustomView(view, customViewCallback);
            return;
        }
        sequence = (seed + 37) % 128;
        this.primaryDelegate.onShowCustomView(view, customViewCallback);
    }

    @Override
    @Deprecated
    public final void onShowCustomView(View view, int i, WebChromeClient.CustomViewCallback customViewCallback) {
        int i1 = seed + 27;
        sequence = i1 % 128;
        try {
            this.secondaryClient.onShowCustomView(view, i, customViewCallback);
            if (i1 % 2 != 0) {
                Object obj = null;
                obj.getClass();
            }
        } catch (Throwable th) {
            Logger.logThrowable(decodeString('\udd73', 0, 24).intern(), decodeString('\0', 176, 37).intern(), th);
        }
        if (this.primaryDelegate == null) {
            super.onShowCustomView(view, i, customViewCallback);
            return;
        }
        seed = (sequence + 15) % 128;
        this.primaryDelegate.onShowCustomView(view, i, customViewCallback);
    }

    @Override
    public final void onHideCustomView() {
        // Here the counter step comes before the try, unlike handlers that update only after the
        // secondary returns.
        sequence = (seed + 29) % 128;
        try {
            this.secondaryClient.onHideCustomView();
            seed = (sequence + 9) % 128;
        } catch (Throwable th) {
            Logger.logThrowable(decodeString('\udd73', 0, 24).intern(), decodeString('\0', 213, 37).intern(), th);
        }
        if (this.primaryDelegate != null) {
            int i = seed + 3;
            sequence = i % 128;
            if (i % 2 != 0) {
                this.primaryDelegate.onHideCustomView();
                Object obj = null;
                obj.getClass();
                return;
            }
            this.primaryDelegate.onHideCustomView();
            return;
        }
        super.onHideCustomView();
        seed = (sequence + 3) % 128;
    }

    @Override
    public final boolean onCreateWindow(WebView webView, boolean z, boolean z2, Message message) {
        int i = sequence + 63;
        seed = i % 128;
        try {
            this.secondaryClient.onCreateWindow(webView, z, z2, message);
            if (i % 2 == 0) {
                Object obj = null;
                obj.getClass();
            }
        } catch (Throwable th) {
            Logger.logThrowable(decodeString('\udd73', 0, 24).intern(), decodeString('\u08c0', 250, 35).intern(), th);
        }
        if (this.primaryDelegate == null) {
            return super.onCreateWindow(webView, z, z2, message);
        }
        seed = (sequence + 117) % 128;
        return this.primaryDelegate.onCreateWindow(webView, z, z2, message);
    }

    @Override
    public final void onRequestFocus(WebView webView) {
        int i = seed + 47;
        sequence = i % 128;
        try {
            this.secondaryClient.onRequestFocus(webView);
            if (i % 2 != 0) {
                int i2 = 10 / 0;
            }
        } catch (Throwable th) {
            Logger.logThrowable(decodeString('\udd73', 0, 24).intern(), decodeString('\0', 285, 35).intern(), th);
        }
        if (this.primaryDelegate != null) {
            this.primaryDelegate.onRequestFocus(webView);
            return;
        }
        super.onRequestFocus(webView);
        seed = (sequence + 125) % 128;
    }

    @Override
    public final void onCloseWindow(WebView webView) {
        seed = (sequence + 81) % 128;
        try {
            this.secondaryClient.onCloseWindow(webView);
        } catch (Throwable th) {
            Logger.logThrowable(decodeString('\udd73', 0, 24).intern(), decodeString('\ua141', 320, 34).intern(), th);
        }
        if (this.primaryDelegate != null) {
            sequence = (seed + 117) % 128;
            this.primaryDelegate.onCloseWindow(webView);
            return;
        }
        super.onCloseWindow(webView);
    }

    @Override
    public final boolean onJsAlert(WebView webView, String str, String str2, JsResult jsResult) {
        try {
            this.secondaryClient.onJsAlert(webView, str, str2, jsResult);
        } catch (Throwable th) {
            Logger.logThrowable(decodeString('\udd73', 0, 24).intern(), decodeString('\0', 354, 30).intern(), th);
        }
        if (this.primaryDelegate != null) {
            sequence = (seed + 1) % 128;
            boolean onJsAlert = this.primaryDelegate.onJsAlert(webView, str, str2, jsResult);
            int i = sequence + 67;
            seed = i % 128;
            if (i % 2 != 0) {
                return onJsAlert;
            }
            int i2 = 32 / 0;
            return onJsAlert;
        }
        return super.onJsAlert(webView, str, str2, jsResult);
    }

    @Override
    public final boolean onJsConfirm(WebView webView, String str, String str2, JsResult jsResult) {
        seed = (sequence + 13) % 128;
        try {
            this.secondaryClient.onJsConfirm(webView, str, str2, jsResult);
            sequence = (seed + 83) % 128;
        } catch (Throwable th) {
            Logger.logThrowable(decodeString('\udd73', 0, 24).intern(), decodeString('\0', 384, 32).intern(), th);
        }
        // Reads the primary once into a local, so the null test and the call see the same
        // reference.
        WebChromeClient webChromeClient = this.primaryDelegate;
        if (webChromeClient != null) {
            return webChromeClient.onJsConfirm(webView, str, str2, jsResult);
        }
        boolean onJsConfirm = super.onJsConfirm(webView, str, str2, jsResult);
        int i = sequence + 63;
        seed = i % 128;
        if (i % 2 == 0) {
            Object obj = null;
            obj.getClass();
            return onJsConfirm;
        }
        return onJsConfirm;
    }

    @Override
    public final boolean onJsPrompt(WebView webView, String str, String str2, String str3, JsPromptResult jsPromptResult) {
        int i = seed + 101;
        sequence = i % 128;
        try {
            this.secondaryClient.onJsPrompt(webView, str, str2, str3, jsPromptResult);
            if (i % 2 != 0) {
                Object obj = null;
                obj.getClass();
            }
        } catch (Throwable th) {
            Logger.logThrowable(decodeString('\udd73', 0, 24).intern(), decodeString('\0', 416, 31).intern(), th);
        }
        if (this.primaryDelegate != null) {
            int i2 = sequence + 27;
            seed = i2 % 128;
            boolean onJsPrompt = this.primaryDelegate.onJsPrompt(webView, str, str2, str3, jsPromptResult);
            if (i2 % 2 == 0) {
                Object obj2 = null;
                obj2.getClass();
            }
            return onJsPrompt;
        }
        boolean onJsPrompt = super.onJsPrompt(webView, str, str2, str3, jsPromptResult);
        int i3 = seed + 77;
        sequence = i3 % 128;
        if (i3 % 2 == 0) {
            return onJsPrompt;
        }
        Object obj3 = null;
        obj3.getClass();
        return onJsPrompt;
    }

    @Override
    public final boolean onJsBeforeUnload(WebView webView, String str, String str2, JsResult jsResult) {
        seed = (sequence + 65) % 128;
        try {
            this.secondaryClient.onJsBeforeUnload(webView, str, str2, jsResult);
            sequence = (seed + 97) % 128;
        } catch (Throwable th) {
            Logger.logThrowable(decodeString('\udd73', 0, 24).intern(), decodeString('\0', 447, 37).intern(), th);
        }
        if (this.primaryDelegate != null) {
            int i = sequence + 75;
            seed = i % 128;
            if (i % 2 != 0) {
                return this.primaryDelegate.onJsBeforeUnload(webView, str, str2, jsResult);
            }
            boolean onJsBeforeUnload = this.primaryDelegate.onJsBeforeUnload(webView, str, str2, jsResult);
            Object obj = null;
            obj.getClass();
            return onJsBeforeUnload;
        }
        return super.onJsBeforeUnload(webView, str, str2, jsResult);
    }

    @Override
    @Deprecated
    public final void onExceededDatabaseQuota(String str, String str2, long j, long j2, long j3,
            WebStorage.QuotaUpdater quotaUpdater) {
        sequence = (seed + 123) % 128;
        try {
            this.secondaryClient.onExceededDatabaseQuota(str, str2, j, j2, j3, quotaUpdater);
        } catch (Throwable th) {
            Logger.logThrowable(decodeString('\udd73', 0, 24).intern(), decodeString('\0', 484, 44).intern(), th);
        }
        if (this.primaryDelegate == null) {
            super.onExceededDatabaseQuota(str, str2, j, j2, j3, quotaUpdater);
            return;
        }
        sequence = (seed + 115) % 128;
        this.primaryDelegate.onExceededDatabaseQuota(str, str2, j, j2, j3, quotaUpdater);
    }

    @Override
    @Deprecated
    public final void onReachedMaxAppCacheSize(long j, long j2, WebStorage.QuotaUpdater quotaUpdater) {
        int i = sequence + 115;
        seed = i % 128;
        try {
            this.secondaryClient.onReachedMaxAppCacheSize(j, j2, quotaUpdater);
            if (i % 2 == 0) {
                Object obj = null;
                obj.getClass();
            }
            // Inside the try, so this counter step is lost when the secondary throws.
            sequence = (seed + 87) % 128;
        } catch (Throwable th) {
            Logger.logThrowable(decodeString('\udd73', 0, 24).intern(), decodeString('\0', 528, 45).intern(), th);
        }
        if (this.primaryDelegate == null) {
            super.onReachedMaxAppCacheSize(j, j2, quotaUpdater);
            return;
        }
        seed = (sequence + 59) % 128;
        this.primaryDelegate.onReachedMaxAppCacheSize(j, j2, quotaUpdater);
        sequence = (seed + 31) % 128;
    }

    @Override
    public final void onGeolocationPermissionsShowPrompt(String str, GeolocationPermissions.Callback callback) {
        int i = seed + 31;
        sequence = i % 128;
        try {
            this.secondaryClient.onGeolocationPermissionsShowPrompt(str, callback);
            if (i % 2 != 0) {
                Object obj = null;
                obj.getClass();
            }
        } catch (Throwable th) {
            Logger.logThrowable(decodeString('\udd73', 0, 24).intern(), decodeString('\0', 573, 55).intern(), th);
        }
        if (this.primaryDelegate != null) {
            this.primaryDelegate.onGeolocationPermissionsShowPrompt(str, callback);
            return;
        }
        super.onGeolocationPermissionsShowPrompt(str, callback);
        int i2 = seed + 91;
        sequence = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 58 / 0;
        }
    }

    @Override
    public final void onGeolocationPermissionsHidePrompt() {
        sequence = (seed + 121) % 128;
        try {
            this.secondaryClient.onGeolocationPermissionsHidePrompt();
        } catch (Throwable th) {
            Logger.logThrowable(decodeString('\udd73', 0, 24).intern(), decodeString('\0', 628, 55).intern(), th);
        }
        if (this.primaryDelegate != null) {
            int i = sequence + 71;
            seed = i % 128;
            if (i % 2 == 0) {
                this.primaryDelegate.onGeolocationPermissionsHidePrompt();
                Object obj = null;
                obj.getClass();
                return;
            }
            this.primaryDelegate.onGeolocationPermissionsHidePrompt();
            return;
        }
        super.onGeolocationPermissionsHidePrompt();
    }

    @Override
    public final void onPermissionRequest(PermissionRequest permissionRequest) {
        seed = (sequence + 69) % 128;
        try {
            this.secondaryClient.onPermissionRequest(permissionRequest);
            // Inside the try, so seed changes here only when the secondary returns normally.
            seed = (sequence + 85) % 128;
        } catch (Throwable th) {
            Logger.logThrowable(decodeString('\udd73', 0, 24).intern(), decodeString('\u17e6', 683, 40).intern(), th);
        }
        if (this.primaryDelegate != null) {
            this.primaryDelegate.onPermissionRequest(permissionRequest);
            sequence = (seed + 37) % 128;
            return;
        }
        super.onPermissionRequest(permissionRequest);
    }

    @Override
    public final void onPermissionRequestCanceled(PermissionRequest permissionRequest) {
        int i = sequence + 107;
        seed = i % 128;
        try {
            this.secondaryClient.onPermissionRequestCanceled(permissionRequest);
            if (i % 2 == 0) {
                Object obj = null;
                obj.getClass();
            }
        } catch (Throwable th) {
            Logger.logThrowable(decodeString('\udd73', 0, 24).intern(), decodeString('\u34df', 723, 48).intern(), th);
        }
        if (this.primaryDelegate != null) {
            sequence = (seed + 11) % 128;
            this.primaryDelegate.onPermissionRequestCanceled(permissionRequest);
            sequence = (seed + 115) % 128;
            return;
        }
        super.onPermissionRequestCanceled(permissionRequest);
    }

    @Override
    @Deprecated
    public final boolean onJsTimeout() {
        int i = sequence + 39;
        seed = i % 128;
        try {
            this.secondaryClient.onJsTimeout();
            if (i % 2 == 0) {
                Object obj = null;
                obj.getClass();
            }
        } catch (Throwable th) {
            Logger.logThrowable(decodeString('\udd73', 0, 24).intern(), decodeString('\u2d6e', 771, 32).intern(), th);
        }
        if (this.primaryDelegate == null) {
            return super.onJsTimeout();
        }
        int i2 = seed + 15;
        sequence = i2 % 128;
        boolean onJsTimeout;
        if (i2 % 2 == 0) {
            onJsTimeout = this.primaryDelegate.onJsTimeout();
        } else {
            onJsTimeout = this.primaryDelegate.onJsTimeout();
            Object obj2 = null;
            obj2.getClass();
        }
        seed = (sequence + 69) % 128;
        return onJsTimeout;
    }

    @Override
    @Deprecated
    public final void onConsoleMessage(String str, int i, String str2) {
        try {
            this.secondaryClient.onConsoleMessage(str, i, str2);
            sequence = (seed + 85) % 128;
        } catch (Throwable th) {
            Logger.logThrowable(decodeString('\udd73', 0, 24).intern(), decodeString('\0', 803, 37).intern(), th);
        }
        if (this.primaryDelegate == null) {
            super.onConsoleMessage(str, i, str2);
            return;
        }
        this.primaryDelegate.onConsoleMessage(str, i, str2);
        sequence = (seed + 97) % 128;
    }

    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        int i = seed + 19;
        sequence = i % 128;
        try {
            this.secondaryClient.onConsoleMessage(consoleMessage);
            if (i % 2 != 0) {
                Object obj = null;
                obj.getClass();
            }
        } catch (Throwable th) {
            Logger.logThrowable(decodeString('\udd73', 0, 24).intern(), decodeString('\0', 803, 37).intern(), th);
        }
        if (this.primaryDelegate != null) {
            sequence = (seed + 29) % 128;
            return this.primaryDelegate.onConsoleMessage(consoleMessage);
        }
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public final Bitmap getDefaultVideoPoster() {
        try {
            // The return value is not stored.
            this.secondaryClient.getDefaultVideoPoster();
        } catch (Throwable th) {
            Logger.logThrowable(decodeString('\udd73', 0, 24).intern(), decodeString('\ucf16', 840, 42).intern(), th);
        }
        if (this.primaryDelegate != null) {
            int i = seed + 119;
            sequence = i % 128;
            if (i % 2 == 0) {
                return this.primaryDelegate.getDefaultVideoPoster();
            }
            Bitmap defaultVideoPoster = this.primaryDelegate.getDefaultVideoPoster();
            Object obj = null;
            obj.getClass();
            return defaultVideoPoster;
        }
        Bitmap defaultVideoPoster = super.getDefaultVideoPoster();
        sequence = (seed + 87) % 128;
        return defaultVideoPoster;
    }

    @Override
    public final View getVideoLoadingProgressView() {
        sequence = (seed + 111) % 128;
        try {
            this.secondaryClient.getVideoLoadingProgressView();
        } catch (Throwable th) {
            Logger.logThrowable(decodeString('\udd73', 0, 24).intern(), decodeString('\0', 882, 48).intern(), th);
        }
        if (this.primaryDelegate == null) {
            return super.getVideoLoadingProgressView();
        }
        int i = seed + 37;
        sequence = i % 128;
        View videoLoadingProgressView;
        if (i % 2 == 0) {
            videoLoadingProgressView = this.primaryDelegate.getVideoLoadingProgressView();
        } else {
            videoLoadingProgressView = this.primaryDelegate.getVideoLoadingProgressView();
            Object obj = null;
            obj.getClass();
        }
        return videoLoadingProgressView;
    }

    @Override
    public final void getVisitedHistory(ValueCallback<String[]> valueCallback) {
        int i = seed + 73;
        sequence = i % 128;
        try {
            this.secondaryClient.getVisitedHistory(valueCallback);
            if (i % 2 != 0) {
                int i2 = 70 / 0;
            }
        } catch (Throwable th) {
            Logger.logThrowable(decodeString('\udd73', 0, 24).intern(), decodeString('\ua2b7', 930, 38).intern(), th);
        }
        if (this.primaryDelegate != null) {
            sequence = (seed + 79) % 128;
            this.primaryDelegate.getVisitedHistory(valueCallback);
            return;
        }
        super.getVisitedHistory(valueCallback);
    }

    @Override
    public final boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback,
            WebChromeClient.FileChooserParams fileChooserParams) {
        int i = seed + 99;
        sequence = i % 128;
        try {
            this.secondaryClient.onShowFileChooser(webView, valueCallback, fileChooserParams);
            if (i % 2 != 0) {
                Object obj = null;
                obj.getClass();
            }
        } catch (Throwable th) {
            Logger.logThrowable(decodeString('\udd73', 0, 24).intern(), decodeString('\uf6e6', 968, 38).intern(), th);
        }
        if (this.primaryDelegate != null) {
            boolean onShowFileChooser = this.primaryDelegate.onShowFileChooser(webView, valueCallback, fileChooserParams);
            int i2 = seed + 31;
            sequence = i2 % 128;
            if (i2 % 2 != 0) {
                Object obj2 = null;
                obj2.getClass();
            }
            return onShowFileChooser;
        }
        return super.onShowFileChooser(webView, valueCallback, fileChooserParams);
    }

    @Override
    public final Object invoke(String str, List<Object> list, AdRequestParams bridgeContext, AdRequestContext scope) {
        int i = seed + 97;
        sequence = i % 128;
        int index = -1;
        int hashCode = str.hashCode();
        if (i % 2 != 0) {
            Object obj = null;
            obj.getClass();
        }
        // hashCode screens candidates cheaply, and equals against the decoded name confirms the
        // match, so a different string with a colliding hash still ends with index -1 and a null
        // result.
        if (hashCode == 1395849045) {
            if (str.equals(decodeString('\u63c2', 1031, 20).intern())) {
                seed = (sequence + 13) % 128;
                index = 1;
            }
        } else if (hashCode == 1442029578) {
            if (str.equals(decodeString('\0', 1006, 25).intern())) {
                seed = (sequence + 93) % 128;
                index = 0;
            }
        }
        // Index 0 returns the primary, index 1 the secondary, and any other value returns null.
        // Because the primary may itself be null, a null result does not distinguish an unknown
        // name from an absent primary.
        if (index != 0) {
            if (index != 1) {
                return null;
            }
            return this.secondaryClient;
        }
        WebChromeClient webChromeClient = this.primaryDelegate;
        seed = (sequence + 9) % 128;
        return webChromeClient;
    }

    // Reads length chars from the table starting at offset, undoing the per-position XOR.
    private static String decodeString(char c, int offset, int length) {
        // Each call allocates a fresh array and String. A length of 0 yields an empty string, and
        // offset + length beyond 1051 throws ArrayIndexOutOfBoundsException.
        seed = (sequence + 109) % 128;
        char[] cArr = new char[length];
        for (int i = 0; i < length; i++) {
            // Multiplication binds tighter than XOR, so this is table ^ (i * decodeKey) ^ c
            // computed as a long, and the two casts keep its low 16 bits. At i = 0 the key term is
            // zero, so the first char is just decodeTable[offset] ^ c.
            cArr[i] = (char) (int) (decodeTable[offset + i] ^ i * decodeKey ^ c);
            // Runs once per character, so the counter is stepped length times per decode.
            seed = (sequence + 51) % 128;
        }
        return new String(cArr);
    }

    /**
     * Lets a Throwable of any kind be thrown from code that declares no checked exceptions.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // T is erased, so the cast does nothing at runtime and th is thrown unchanged, even when
        // it is a checked exception. The RuntimeException return type is never produced; it exists
        // so callers can write throw rethrow(th).
        throw (T) th;
    }
}

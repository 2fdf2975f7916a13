package com.dralatec.traceback.adapters;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * Adapts the JsonWriter calls to lifecycle-named hooks, casting wv to WebView and cfg to Activity
 * and passing result and data through unchanged. Every hook is empty, so nothing happens until a
 * subclass overrides the hooks it needs. The pairing of writer methods to hooks is fixed here and
 * does not follow their names.
 */
public class WebViewBridge implements JsonWriter {

    @Override
    public void writeEntry(JSONObject result, Object wv, Object cfg) {
        // A wv or cfg of any other type throws ClassCastException at this cast, while null passes
        // through.
        onStartBridge(result, (WebView) wv, (Activity) cfg);
    }

    @Override
    public void writeEntryWith(JSONObject result, Object wv, Object data, Object cfg) {
        // writeEntryWith reaches the resume hook with data, not the start hook.
        onResumeBridgeWithData(result, (WebView) wv, data, (Activity) cfg);
    }

    @Override
    public void writeValue(JSONObject result, Object wv, Object cfg) {
        onResumeBridge(result, (WebView) wv, (Activity) cfg);
    }

    @Override
    public void writeItem(JSONObject result, Object wv, Object cfg) {
        // writeItem goes to the stop hook, while writeItemWith below goes to the destroy hook with
        // data.
        onStopBridge(result, (WebView) wv, (Activity) cfg);
    }

    @Override
    public void writeItemWith(JSONObject result, Object wv, Object data, Object cfg) {
        onDestroyBridgeWithData(result, (WebView) wv, data, (Activity) cfg);
    }

    @Override
    public void writeField(JSONObject result, Object wv, Object cfg) {
        onDestroyBridge(result, (WebView) wv, (Activity) cfg);
    }

    @Override
    public void writeFieldWith(JSONObject result, Object wv, Object data, Object cfg) {
        // This is the only route to onStartBridgeWithData.
        onStartBridgeWithData(result, (WebView) wv, data, (Activity) cfg);
    }

    @Override
    public void writeSetting(JSONObject result, Object wv, Object cfg) {
        // writeSetting is the only route to onPauseBridge.
        onPauseBridge(result, (WebView) wv, (Activity) cfg);
    }

    public void onStartBridge(JSONObject result, WebView wv, Activity cfg) {
    }

    public void onStartBridgeWithData(JSONObject result, WebView wv, Object data, Activity cfg) {
    }

    public void onResumeBridge(JSONObject result, WebView wv, Activity cfg) {
    }

    public void onResumeBridgeWithData(JSONObject result, WebView wv, Object data, Activity cfg) {
    }

    public void onPauseBridge(JSONObject result, WebView wv, Activity cfg) {
    }

    public void onStopBridge(JSONObject result, WebView wv, Activity cfg) {
    }

    public void onDestroyBridge(JSONObject result, WebView wv, Activity cfg) {
    }

    public void onDestroyBridgeWithData(JSONObject result, WebView wv, Object data, Activity cfg) {
    }
}

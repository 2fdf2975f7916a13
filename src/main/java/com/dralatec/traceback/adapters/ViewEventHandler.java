package com.dralatec.traceback.adapters;

import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * Takes the events of a view shown in a WebView: each generic entry point hands its event, with the
 * WebView and the view cast, to the matching handler, which does nothing unless overridden.
 */
public class ViewEventHandler {

    public void onViewClicked(JSONObject data, Object webView, Object target) {
        handleViewLongClick(data, (WebView) webView, (View) target);
    }

    public void onViewClickedWithExtra(JSONObject data, Object webView, Object extra, Object target) {
        handleViewTouchWithExtra(data, (WebView) webView, extra, (View) target);
    }

    public void onViewLongClicked(JSONObject data, Object webView, Object target) {
        handleViewClick(data, (WebView) webView, (View) target);
    }

    public void onViewFocused(JSONObject data, Object webView, Object target) {
        handleViewTouch(data, (WebView) webView, (View) target);
    }

    public void onViewFocusedWithExtra(JSONObject data, Object webView, Object extra, Object target) {
        handleViewSelectWithExtra(data, (WebView) webView, extra, (View) target);
    }

    public void onViewSelected(JSONObject data, Object webView, Object target) {
        handleViewFocus(data, (WebView) webView, (View) target);
    }

    public void onViewSelectedWithExtra(JSONObject data, Object webView, Object extra, Object target) {
        handleViewLongClickWithExtra(data, (WebView) webView, extra, (View) target);
    }

    public void onViewTouched(JSONObject data, Object webView, Object target) {
        handleViewSelect(data, (WebView) webView, (View) target);
    }

    public void handleViewSelect(JSONObject data, WebView webView, View view) {
    }

    public void handleViewClick(JSONObject data, WebView webView, View view) {
    }

    public void handleViewTouchWithExtra(JSONObject data, WebView webView, Object extra, View view) {
    }

    public void handleViewSelectWithExtra(JSONObject data, WebView webView, Object extra, View view) {
    }

    public void handleViewLongClick(JSONObject data, WebView webView, View view) {
    }

    public void handleViewTouch(JSONObject data, WebView webView, View view) {
    }

    public void handleViewLongClickWithExtra(JSONObject data, WebView webView, Object extra, View view) {
    }

    public void handleViewFocus(JSONObject data, WebView webView, View view) {
    }
}

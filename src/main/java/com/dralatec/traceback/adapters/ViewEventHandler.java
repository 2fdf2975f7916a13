/*
 * Declares two families of callbacks for views inside a WebView, each taking the event's JSON data
 * first: the on... methods take the WebView and the view as plain Objects, the handle... methods
 * take a typed WebView and View. The families do not pair one to one: the generic side has extra
 * variants of click, focus and select, the typed side of touch, select and long click. Where an
 * extra is given it sits just before the view. ViewEventBinder hands out instances by name, and
 * TimerRecord keeps one.
 */
package com.dralatec.traceback.adapters;

import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * Takes the events of a view shown in a WebView, as the generic entry points (the WebView and the view
 * as objects) and as the typed handlers.
 */
public abstract class ViewEventHandler {
    public abstract void onViewClicked(JSONObject data, Object webView, Object target);

    public abstract void onViewClickedWithExtra(JSONObject data, Object webView, Object extra, Object target);

    public abstract void onViewLongClicked(JSONObject data, Object webView, Object target);

    public abstract void onViewFocused(JSONObject data, Object webView, Object target);

    public abstract void onViewFocusedWithExtra(JSONObject data, Object webView, Object extra, Object target);

    public abstract void onViewSelected(JSONObject data, Object webView, Object target);

    public abstract void onViewSelectedWithExtra(JSONObject data, Object webView, Object extra, Object target);

    public abstract void onViewTouched(JSONObject data, Object webView, Object target);

    public abstract void handleViewSelect(JSONObject data, WebView webView, View view);

    public abstract void handleViewClick(JSONObject data, WebView webView, View view);

    public abstract void handleViewTouchWithExtra(JSONObject data, WebView webView, Object extra, View view);

    public abstract void handleViewSelectWithExtra(JSONObject data, WebView webView, Object extra, View view);

    public abstract void handleViewLongClick(JSONObject data, WebView webView, View view);

    public abstract void handleViewTouch(JSONObject data, WebView webView, View view);

    public abstract void handleViewLongClickWithExtra(JSONObject data, WebView webView, Object extra, View view);

    public abstract void handleViewFocus(JSONObject data, WebView webView, View view);
}

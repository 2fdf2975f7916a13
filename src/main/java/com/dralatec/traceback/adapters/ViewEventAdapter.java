/*
 * Implements JsonWriter by casting the generic target to View and the context to Activity, then
 * forwarding to a named hook. The pairing is fixed per method: writeSetting goes to click,
 * writeField to long click, writeItem to touch, writeValue to select and writeEntry to focus. The
 * With variants also pass their extra data object through. Every hook is empty, so subclasses
 * override only the events they need.
 */
package com.dralatec.traceback.adapters;

import android.app.Activity;
import android.view.View;

import org.json.JSONObject;

public class ViewEventAdapter implements JsonWriter {

    @Override
    public void writeSetting(JSONObject entry, Object target, Object cxt) {
        // A target that is not a View, or a context that is not an Activity, throws
        // ClassCastException before any hook runs; null passes the cast.
        handleViewClick(entry, (View) target, (Activity) cxt);
    }

    @Override
    public void writeFieldWith(JSONObject entry, Object target, Object data, Object cxt) {
        // data is passed through untyped, so the overriding hook must cast it itself.
        handleViewTouchWithExtra(entry, (View) target, data, (Activity) cxt);
    }

    @Override
    public void writeField(JSONObject entry, Object target, Object cxt) {
        handleViewLongClick(entry, (View) target, (Activity) cxt);
    }

    @Override
    public void writeItemWith(JSONObject entry, Object target, Object data, Object cxt) {
        handleViewSelectWithExtra(entry, (View) target, data, (Activity) cxt);
    }

    @Override
    public void writeItem(JSONObject entry, Object target, Object cxt) {
        handleViewTouch(entry, (View) target, (Activity) cxt);
    }

    @Override
    public void writeValue(JSONObject entry, Object target, Object cxt) {
        handleViewSelect(entry, (View) target, (Activity) cxt);
    }

    @Override
    public void writeEntryWith(JSONObject entry, Object target, Object data, Object cxt) {
        handleViewFocusWithExtra(entry, (View) target, data, (Activity) cxt);
    }

    @Override
    public void writeEntry(JSONObject entry, Object target, Object cxt) {
        handleViewFocus(entry, (View) target, (Activity) cxt);
    }

    /**
     * Does nothing by default; the JSONObject is handed over so an override can add fields to the
     * entry.
     */
    public void handleViewClick(JSONObject json, View view, Activity cxt) {
    }

    public void handleViewFocusWithExtra(JSONObject json, View view, Object obj, Activity cxt) {
    }

    public void handleViewLongClick(JSONObject json, View view, Activity cxt) {
    }

    public void handleViewSelectWithExtra(JSONObject json, View view, Object obj, Activity cxt) {
    }

    public void handleViewFocus(JSONObject json, View view, Activity cxt) {
    }

    public void handleViewTouchWithExtra(JSONObject json, View view, Object obj, Activity cxt) {
    }

    public void handleViewSelect(JSONObject json, View view, Activity cxt) {
    }

    public void handleViewTouch(JSONObject json, View view, Activity cxt) {
    }
}

package com.dralatec.traceback.adapters;

import org.json.JSONObject;

/**
 * A session kept by {@link SessionStore}: its fields, updated by each later report, and the bridge and
 * adapter last seen with it. Flushed, it goes out as an event.
 */
final class SessionRecord extends Payload2 {
    private WebViewBridge bridge;
    private ActivityLifecycleAdapter adapter;

    SessionRecord(JSONObject json) {
        super(JsonHelper.copy(json));
    }

    final void attachBridge(WebViewBridge bridge) {
        this.bridge = bridge;
    }

    final void attachAdapter(ActivityLifecycleAdapter adapter) {
        this.adapter = adapter;
    }

    final void flush() {
        Dispatcher.getInstance().dispatch(this);
    }
}

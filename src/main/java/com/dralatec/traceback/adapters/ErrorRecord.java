package com.dralatec.traceback.adapters;

import org.json.JSONObject;

/**
 * An error kept by {@link SessionStore}: its fields and payload, updated by each later report, and the
 * adapter last seen with it. Flushed, it goes out as an event.
 */
final class ErrorRecord extends Payload2 {
    private Payload payload;
    private ViewEventAdapter adapter;

    ErrorRecord(JSONObject json, Payload payload) {
        super(JsonHelper.copy(json));
        this.payload = payload;
    }

    final void update(JSONObject json, Payload payload) {
        JsonHelper.merge(getJson(), json);
        this.payload = payload;
    }

    final void attachAdapter(ViewEventAdapter adapter) {
        this.adapter = adapter;
    }

    final void flush() {
        Dispatcher.getInstance().dispatch(this);
    }
}

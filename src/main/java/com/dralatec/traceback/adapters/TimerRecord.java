package com.dralatec.traceback.adapters;

import org.json.JSONObject;

/**
 * A timer kept by {@link SessionStore}: its fields, updated by each later report, and the handler it runs for.
 */
final class TimerRecord extends Payload2 {
    private ViewEventHandler handler;

    TimerRecord(JSONObject json) {
        super(JsonHelper.copy(json));
    }

    final void setHandler(ViewEventHandler handler) {
        this.handler = handler;
    }
}

package com.dralatec.traceback.adapters;

import org.json.JSONObject;

/**
 * Told, on the main thread, of each event {@link EventRecord} keeps.
 */
public interface EventReceiver {
    void onEventReceived(JSONObject event);
}

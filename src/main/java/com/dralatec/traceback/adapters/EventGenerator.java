package com.dralatec.traceback.adapters;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Makes the event that goes out from what it is given, stamped with the time, and hands it to the listener.
 */
final class EventGenerator {

    interface EventGenerateListener {
        void onEventGenerated(JSONObject event);
    }

    static void generate(JSONObject content, EventGenerateListener listener) {
        JSONObject event = JsonHelper.copy(content);
        try {
            event.put(EventKeys.TIME, UrlParams.getCalendarTimeMillis());
        } catch (JSONException e) {
            Logger2.errorUnchecked(EventGenerator.class.getSimpleName(), String.valueOf(e), e);
        }
        listener.onEventGenerated(event);
    }
}

package com.dralatec.traceback.adapters;

import org.json.JSONObject;

/**
 * Sees each event the {@link EventDispatcher} sends; the fields it gives back are merged into the event.
 */
public interface EventFilter {
    JSONObject filter(String type, JSONObject event);
}

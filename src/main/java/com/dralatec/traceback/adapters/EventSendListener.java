/*
 * Adds each generated event to the record's generated-events list and posts it through the
 * record's HTTP client to the URL built by its endpoint. A ResponseCallback holding this listener
 * receives the result. It reads the array and list fields: on success it logs the array and marks
 * each list item as sent.
 */
package com.dralatec.traceback.adapters;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class EventSendListener implements EventGenerator.EventGenerateListener {

    final EventRecord record;

    final JSONArray array;

    final List list;

    final HttpCallback callback;

    EventSendListener(EventRecord record, JSONArray array, List list, HttpCallback callback) {
        this.record = record;
        this.array = array;
        this.list = list;
        this.callback = callback;
    }

    @Override
    public void onEventGenerated(JSONObject e) {
        EventRecord.getGeneratedEvents(this.record)
                .add(e);

        EventRecord.getHttpClient(this.record)
                .send(
                        EventRecord.getEndpoint(this.record)
                        .buildUrl(),
                        e,
                        new ResponseCallback(this));
    }
}

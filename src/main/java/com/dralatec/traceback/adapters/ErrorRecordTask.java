/*
 * Merges one JSON event into the store's shared errors map when run through HandlerUtil.runOnMain.
 * It looks up the record under SessionStore.recordKey, creates it or updates it with the JSON and
 * payload, and then attaches the adapter to it. The payload is null when the task comes from
 * SessionStore.recordEvent.
 */
package com.dralatec.traceback.adapters;

import com.dralatec.traceback.SafeRunnable;

import org.json.JSONObject;

final class ErrorRecordTask extends SafeRunnable {
    private SessionStore store;
    private JSONObject json;
    private Payload payload;
    private ViewEventAdapter adapter;

    ErrorRecordTask(SessionStore store, JSONObject json, Payload payload, ViewEventAdapter adapter) {
        this.store = store;
        this.json = json;
        this.payload = payload;
        this.adapter = adapter;
    }

    @Override
    public final void safeRun() {
        String key = SessionStore.recordKey(json);
        ErrorRecord record = (ErrorRecord) store.errors.get(key);
        if (record == null) {
            record = new ErrorRecord(json, payload);
            store.errors.put(key, record);
        } else {
            record.update(json, payload);
        }
        record.attachAdapter(adapter);
    }
}

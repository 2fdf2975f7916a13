/*
 * Collects session, timer and error records keyed by recordKey, merging later events with the same
 * key into the existing record. Each record and flush call is wrapped in a SafeRunnable and posted
 * through HandlerUtil.runOnMain, so the maps are changed only inside those runnables and not
 * directly by callers. A flush empties its map and then hands each record on: sessions and errors
 * flush themselves, and timers go to the Dispatcher singleton.
 */
package com.dralatec.traceback.adapters;

import com.dralatec.traceback.SafeRunnable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class SessionStore {
    private static char[] keyChars = {};
    private static long keyMask = 4306790433440226400L;
    /**
     * Holds one SessionRecord per key; later calls with the same key update that record in place.
     */
    private Map<String, SessionRecord> sessions = new HashMap<>();
    private Map<String, TimerRecord> timers = new HashMap<>();
    /**
     * Package-private so ErrorRecordTask can read and write it; it holds records from both
     * recordError and recordEvent.
     */
    Map<String, ErrorRecord> errors = new HashMap<>();

    public final void recordSession(JSONObject json, WebViewBridge bridge, ActivityLifecycleAdapter adapter) {
        // Posting the work means the record is created or updated later on the runOnMain path, not
        // before this method returns.
        HandlerUtil.runOnMain(new SafeRunnable() {
            @Override
            public final void safeRun() {
                String key = recordKey(json);
                SessionRecord record = (SessionRecord) sessions.get(key);
                if (record == null) {
                    record = new SessionRecord(json);
                    sessions.put(key, record);
                } else {
                    record.update(json);
                }
                record.attachBridge(bridge);
                record.attachAdapter(adapter);
            }
        });
    }

    public final void flushSessions() {
        HandlerUtil.runOnMain(new SafeRunnable() {
            @Override
            public final void safeRun() {
                // The values are copied and the map cleared before flushing, so a record call made
                // during a flush starts a fresh entry and does not change the list being iterated.
                List<SessionRecord> records = new ArrayList<>(sessions.values());
                sessions.clear();
                for (SessionRecord record : records) {
                    record.flush();
                }
            }
        });
    }
    
    public final void recordTimer(JSONObject json, ViewEventHandler handler) {
        HandlerUtil.runOnMain(new SafeRunnable() {
            @Override
            public final void safeRun() {
                String key = recordKey(json);
                TimerRecord record = (TimerRecord) timers.get(key);
                if (record == null) {
                    record = new TimerRecord(json);
                    timers.put(key, record);
                } else {
                    record.update(json);
                }
                record.setHandler(handler);
            }
        });
    }

    public final void flushTimers() {
        HandlerUtil.runOnMain(new SafeRunnable() {
            @Override
            public final void safeRun() {
                List<TimerRecord> records = new ArrayList<>(timers.values());
                timers.clear();
                for (TimerRecord record : records) {
                    // The handler is cleared before dispatch, so a dispatched record no longer
                    // refers to the handler given to recordTimer.
                    record.setHandler(null);
                    Dispatcher.getInstance().dispatch(record);
                }
            }
        });
    }
    
    public final void recordError(JSONObject object, ViewEventAdapter adapter, Payload payload) {
        HandlerUtil.runOnMain(new ErrorRecordTask(this, object, payload, adapter));
    }

    public final void flushErrors() {
        HandlerUtil.runOnMain(new SafeRunnable() {
            @Override
            public final void safeRun() {
                List<ErrorRecord> records = new ArrayList<>(errors.values());
                errors.clear();
                for (ErrorRecord record : records) {
                    record.flush();
                }
            }
        });
    }

    public final void recordEvent(JSONObject object, ViewEventAdapter adapter) {
        // Runs the same task as recordError but with a null payload, so an event and an error with
        // equal keys merge into one ErrorRecord.
        HandlerUtil.runOnMain(new ErrorRecordTask(this, object, null, adapter));
    }

    // Builds the key under which the record for an event is kept.
    static String recordKey(JSONObject json) {
        // optString gives an empty string for a missing name, so an absent field just drops out of
        // the key; only the first two parts have a separator between them, and the last three are
        // joined directly.
        return json.optString(decodeString(14, 0, '\u4293').intern()) + decodeString(1, 14, '\u3994').intern()
                + json.optString(decodeString(14, 15, '\0').intern())
                + json.optString(decodeString(13, 29, '\0').intern())
                + json.optString(decodeString(15, 42, '\u456e').intern());
    }

    // Decodes a string stored in the key table at the given offset.
    private static String decodeString(int length, int offset, char key) {
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            // Uses the same XOR steps as BaseEventSink but with this class's own table and mask;
            // offset + length must stay within keyChars.
            chars[index] = (char) (keyChars[offset + index] ^ index * keyMask ^ key);
        }
        return new String(chars);
    }
}

/*
 * Accepts every JsonWriter call and does nothing, which ends a BaseEventSink chain when no next
 * sink is set. It implements the raw JsonWriter type, so one instance can stand in for any key and
 * value types. No argument is read, so null arguments pass through without effect.
 */
package com.dralatec.traceback.adapters;

import org.json.JSONObject;

final class NoOpSink implements JsonWriter {
    @Override
    public final void writeEntry(JSONObject object, Object key, Object value) {}

    @Override
    public final void writeEntryWith(JSONObject object, Object key, Object entryKey, Object value) {}

    @Override
    public final void writeValue(JSONObject object, Object key, Object value) {}

    @Override
    public final void writeItem(JSONObject object, Object key, Object value) {}

    @Override
    public final void writeItemWith(JSONObject object, Object key, Object itemIndex, Object value) {}

    @Override
    public final void writeField(JSONObject object, Object fieldName, Object value) {}

    @Override
    public final void writeFieldWith(JSONObject object, Object fieldName, Object securityCode, Object value) {}

    @Override
    public final void writeSetting(JSONObject object, Object key, Object value) {}
}

/*
 * Passes JSON events down a chain of JsonWriter sinks. Each write method first fills in two fields
 * if the object lacks them: one comes from the subclass's keyOf(value), and the other is a time
 * from UrlParams.getCalendarTimeMillis. It then logs a debug line tagged with a decoded event
 * label and forwards the same call to the next sink. setNext links the chain, and when no next
 * sink is set the call ends in a private NoOpSink.
 */
package com.dralatec.traceback.adapters;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseEventSink<K, T> implements JsonWriter<K, T> {
    /**
     * Character table read by decodeString, where each call reads a slice of it starting at the
     * given offset.
     */
    private static char[] keyChars = {};
    /**
     * Multiplied by the character index in decodeString, so each position in a slice is altered by
     * a different value.
     */
    private static long keyMask = -1761299579478792821L;
    /**
     * Used whenever next is null, so every write still ends with a forwarded call that is simply
     * discarded.
     */
    private JsonWriter<K, T> noOp = new NoOpSink();
    /**
     * Stays null until setNext is called; setNext may later replace it or set it back to null.
     */
    private JsonWriter<K, T> next;

    public final void setNext(JsonWriter<K, T> next) {
        this.next = next;
    }

    @Override
    public final void writeEntry(JSONObject object, K key, T value) {
        // ensureFields changes the object in place before logging, so both the log line and the
        // next sink see the added fields.
        object = ensureFields(object, value);
        logEvent(decodeString(9, 62, '\0').intern(), object);
        (next != null ? next : noOp).writeEntry(object, key, value);
    }

    @Override
    public final void writeEntryWith(JSONObject object, K key, Object entryKey, T value) {
        object = ensureFields(object, value);
        logEvent(decodeString(19, 43, '\u89e2').intern(), object);
        (next != null ? next : noOp).writeEntryWith(object, key, entryKey, value);
    }

    /**
     * Unlike the other writers here, writeValue and writeSetting are not final, so a subclass may
     * replace the fill, log and forward steps for these two.
     */
    @Override
    public void writeValue(JSONObject object, K key, T value) {
        object = ensureFields(object, value);
        logEvent(decodeString(19, 13, '\0').intern(), object);
        (next != null ? next : noOp).writeValue(object, key, value);
    }

    @Override
    public final void writeItem(JSONObject object, K key, T value) {
        object = ensureFields(object, value);
        logEvent(decodeString(14, 71, '\u70db').intern(), object);
        (next != null ? next : noOp).writeItem(object, key, value);
    }

    @Override
    public final void writeItemWith(JSONObject object, K key, Object itemIndex, T value) {
        object = ensureFields(object, value);
        logEvent(decodeString(11, 32, '\0').intern(), object);
        (next != null ? next : noOp).writeItemWith(object, key, itemIndex, value);
    }

    @Override
    public final void writeField(JSONObject object, K fieldName, T value) {
        object = ensureFields(object, value);
        logEvent(decodeString(13, 95, '\0').intern(), object);
        (next != null ? next : noOp).writeField(object, fieldName, value);
    }

    @Override
    public final void writeFieldWith(JSONObject object, K fieldName, Object securityCode, T value) {
        object = ensureFields(object, value);
        logEvent(decodeString(10, 85, '\u26b6').intern(), object);
        (next != null ? next : noOp).writeFieldWith(object, fieldName, securityCode, value);
    }

    @Override
    public void writeSetting(JSONObject object, K key, T value) {
        object = ensureFields(object, value);
        logEvent(decodeString(13, 0, '\u8c10').intern(), object);
        (next != null ? next : noOp).writeSetting(object, key, value);
    }

    /**
     * Called only when the object lacks the key field; the returned string is stored as that
     * field.
     */
    protected abstract String keyOf(T value);

    private void logEvent(String event, JSONObject json) {
        // The message joins the runtime class name, a decoded separator and the event label, so
        // log lines from different subclasses can be told apart.
        Logger2.debugUnchecked(decodeString(14, 108, '\u2d4b').intern(),
                getClass().getName() + decodeString(3, 122, '\0').intern() + event, json);
    }

    private JSONObject ensureFields(JSONObject json, T value) {
        try {
            // Fields already present are kept unchanged, so a caller can preset either value and
            // it will not be overwritten.
            if (!json.has(StringDecoder.decodedString046)) {
                json.put(StringDecoder.decodedString046, keyOf(value));
            }
            if (!json.has(StringDecoder.decodedString050)) {
                json.put(StringDecoder.decodedString050, UrlParams.getCalendarTimeMillis());
            }
        } catch (JSONException e) {
            // A JSONException is only logged; the object, possibly with just one field added, is
            // still returned and forwarded.
            Logger2.errorUnchecked(decodeString(14, 108, '\u2d4b').intern(), decodeString(25, 125, '\u8385').intern(), e);
        }
        return json;
    }

    // Decodes a string stored in the key table at the given offset.
    private static String decodeString(int length, int offset, char key) {
        char[] chars = new char[length];
        int index = 0;
        while (index < length) {
            // index * keyMask is a long, and the char cast keeps its low 16 bits after both XORs;
            // at index 0 the product is 0, so the first char is the table char XOR key, and with
            // key '\0' it is the table char itself.
            chars[index] = (char)(keyChars[offset + index] ^ index * keyMask ^ key);
            ++index;
        }
        return new String(chars);
    }

}

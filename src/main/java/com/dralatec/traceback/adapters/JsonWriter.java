/*
 * Declares methods that write a value of type T under a key K into a given JSONObject; each "With"
 * variant also takes an extra Object alongside the value.
 */
package com.dralatec.traceback.adapters;

import org.json.JSONObject;

public interface JsonWriter<K, T> {
    public void writeEntry(JSONObject json, K key, T p);
    public void writeEntryWith(JSONObject json, K key, Object o, T p);
    public void writeValue(JSONObject json, K key, T payload);
    public void writeItem(JSONObject json, K key, T item);
    public void writeItemWith(JSONObject json, K key, Object o, T item);
    public void writeField(JSONObject json, K key, T item);
    public void writeFieldWith(JSONObject json, K key, Object o, T item);
    public void writeSetting(JSONObject json, K key, T item);
}

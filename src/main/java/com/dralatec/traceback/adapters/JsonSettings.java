/*
 * Holds one boolean flag and resolves a JSON object from the settings that the base class loads.
 * load must run before getEnabled or getJsonObject can give settings-based results: it hands the
 * JSON to the base class, then reads the flag from getJson() under a key built by decodeString.
 * getJsonObject prefers a nested object from the settings and falls back to the ConfigStore's own
 * JSON. The static counter and slotIndex fields are shared by all instances and stepped modulo 128
 * by most methods.
 */
package com.dralatec.traceback.adapters;

import org.json.JSONObject;

/**
 * Settings holder exposing a flag and a JSON object read from its settings.
 */
public final class JsonSettings extends JsonSettingsBase {

    /**
     * Defaults to false until load sets it; getEnabled returns this cached value rather than
     * reading the JSON again.
     */
    private boolean enabled;

    public JsonSettings(ConfigStore store) {
        // The store must be set here because getJsonObject falls back to getStore() when the
        // settings hold no object.
        setStore(store);
    }

    @Override
    public synchronized void load(JSONObject json) {
        // The parity of step picks which key constant is decoded below, and % 128 keeps slotIndex
        // in 0..127.
        int step = counter + 99;
        slotIndex = step % 128;
        // super.load must run first, because getJson() below reads the settings it stores.
        super.load(json);

        JSONObject settings = getJson();
        if (step % 2 != 0) {
            // optBoolean returns false when the key is missing or not a boolean, so an absent key
            // leaves the flag off.
            this.enabled = settings.optBoolean(decodeString((short) 0, 2015171979, -607643661, -66, (byte) 0).intern());
        } else {
            this.enabled = settings.optBoolean(decodeString((short) 0, 2015171979, -607643661, 13, (byte) 0).intern());
        }
    }

    public JSONObject getJsonObject() {
        // isNull is true both when the key is absent and when it maps to JSONObject.NULL, and
        // either case takes the store fallback.
        if (getJson().isNull(decodeString((short) 0, 2015171979, -607643658, -66, (byte) 0).intern())) {
            int step = counter + 95;
            slotIndex = step % 128;
            JSONObject fallback = getStore().toJsonObject();
            int next = slotIndex + 107;
            counter = next % 128;
            if (next % 2 != 0) {
                ((JsonSettings) null).superHashCode();
            }
            return fallback;
        }
        // optJSONObject returns null if the value is present but is not a JSON object, so callers
        // can receive null here.
        JSONObject override = getJson().optJSONObject(decodeString((short) 0, 2015171979, -607643658, -66, (byte) 0).intern());
        int last = counter + 73;
        slotIndex = last % 128;
        return override;
    }

    public boolean getEnabled() {
        int step = counter + 123;
        slotIndex = step % 128;
        boolean result = enabled;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        int next = slotIndex + 121;
        counter = next % 128;
        return result;
    }

    // Decodes an obfuscated string constant.
    private static String decodeString(short initialMinusValue, int deltaValue, int baseKey, int keyOffset, byte byteMinusValue) {
        StringBuilder sb = new StringBuilder();
        // length is keyOffset plus shift (65). A keyOffset of 13 gives 78 characters, while a sum
        // of -1 makes the length come from the key table instead.
        int length = keyOffset + shift;
        int skip = 0;
        boolean fromTable = length == -1;
        if (fromTable) {
            byte[] bytes = byteKeys;
            if (bytes != null) {
                length = (byte) (bytes[keyA + baseKey] + shift);
            } else {
                length = (short) (shortKeys[keyA + baseKey] + shift);
            }
        }
        if (length > 0) {
            int step = counter + 79;
            slotIndex = step % 128;
            int start = baseKey + length - 2 + keyA;
            int parity = counter + 21;
            slotIndex = parity % 128;
            if (fromTable && parity % 2 != 0) {
                skip = 1;
            }
            int position = start + skip;
            // The first character comes from deltaValue plus keyB. Each later one adds the next
            // table entry, offset by initialMinusValue and XORed with byteMinusValue, to the
            // previous character, so the output is a running sum.
            char current = (char) (deltaValue + keyB);
            sb.append(current);
            int next = counter + 123;
            slotIndex = next % 128;
            // position walks backwards through the table, one entry for each character after the
            // first.
            for (int i = 1; i < length; i++) {
                byte[] bytes = byteKeys;
                short baseValue;
                // The byte table is used whenever byteKeys is non-null, and shortKeys is read only
                // otherwise.
                if (bytes != null) {
                    baseValue = (byte) (bytes[position--] + initialMinusValue);
                } else {
                    baseValue = (short) (shortKeys[position--] + initialMinusValue);
                }
                current += baseValue ^ byteMinusValue;
                sb.append(current);
            }
        }
        return sb.toString();
    }

    private int superHashCode() {
        return super.hashCode();
    }

    private static int shift;
    private static int keyA;
    private static int keyB;
    private static byte[] byteKeys;
    private static short[] shortKeys;
    static {
        shift = 65;

        keyA = 607643661;

        keyB = -2015171871;

        byteKeys = new byte[] {

        };
    }
    /**
     * Shared rolling counters; every update takes the value modulo 128.
     */
    private static int slotIndex;
    private static int counter;
    static {
        slotIndex = 1;

    }
}

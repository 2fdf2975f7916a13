/*
 * Turns an ad event name, ad type and metadata object into one JSON payload and hands it to an
 * AdEventSink. Each of the four public methods calls buildEventJson and passes the result to a
 * different sink method. buildEventJson fills a fresh object with an event id, name, category, ad
 * type and a boolean flag, then merges that object into a copy of the metadata. The static
 * counters phase and state are shared by every instance and are updated on each call without
 * locking.
 */
package com.dralatec.traceback.adapters;

import android.text.TextUtils;

import com.dralatec.traceback.Advertising;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdEventBuilder {
    /**
     * Receives every built payload and is the only per-instance state, so instances differ only in
     * where their events go.
     */
    private final AdEventSink sink;

    public AdEventBuilder(AdEventSink sink) {
        this.sink = sink;
    }

    /**
     * Builds the payload and passes it to sink.send; the parity tests around the call touch only
     * the shared counters.
     */
    public final void dispatchEvent(String eventName, Advertising.AdType adType, JSONObject meta) {
        int i = state + 105;
        phase = i % 128;
        if (i % 2 == 0 ? false : true) {
            this.sink.send(buildEventJson(eventName, adType, meta));
        } else {
            this.sink.send(buildEventJson(eventName, adType, meta));
            int i4 = 63/0;
        }
        int i5 = state + 43;
        phase = i5 % 128;
        if (i5 % 2 == 0) {
            int i6 = 68/0;
        }
    }

    /**
     * Builds the payload and passes it to sink.record.
     */
    public final void recordEvent(String eventName, Advertising.AdType adType, JSONObject meta) {
        int i = phase + 11;
        state = i % 128;
        int i2 = i % 2;
        this.sink.record(buildEventJson(eventName, adType, meta));
        int i3 = state + 11;
        phase = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Despite its name, this method hands the payload to sink.log, not sink.report.
     */
    public final void reportEvent(String eventName, Advertising.AdType adType, JSONObject meta) {
        int i = phase + 57;
        state = i % 128;
        int i2 = i % 2;
        this.sink.log(buildEventJson(eventName, adType, meta));
        int i3 = state + 27;
        phase = i3 % 128;
        if (i3 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Despite its name, this method hands the payload to sink.report, not sink.log; callers pick
     * the channel through these crossed names.
     */
    public final void logEvent(String eventName, Advertising.AdType adType, JSONObject meta) {
        int i = state + 69;
        phase = i % 128;
        int i2 = i % 2;
        this.sink.report(buildEventJson(eventName, adType, meta));
        int i3 = state + 41;
        phase = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Copies the metadata, drops one key from the copy and merges the event fields into it.
     */
    private static JSONObject buildEventJson(String eventName, Advertising.AdType adType, JSONObject meta) {
        JSONObject json = new JSONObject();
        try {
            // org.json's optString returns an empty string when the key is absent, so the isEmpty
            // test covers both a missing id and an empty one.
            String id = meta.optString(JsonKeys.EVENT_ID);
            if (TextUtils.isEmpty(id)) {
                // The fallback id is the hex form of the hash of eventName joined to adType's
                // string form, so a hash of 255 gives "ff". The same name and type always yield
                // the same id.
                id = Integer.toHexString((eventName + adType).hashCode());
                int i = phase + 81;
                state = i % 128;
                int i2 = i % 2;
            }
            json.put(JsonKeys.EVENT_ID, id);
            json.put(JsonKeys.EVENT_NAME, eventName);
            json.put(JsonKeys.EVENT_CATEGORY, decodeText("").intern());
            json.put(JsonKeys.AD_TYPE, adType.getValue());
            json.put(decodeText("").intern(), true);
        } catch (JSONException e) {
            JSONObject flattenedMeta = JsonHelper.copy(meta);
            flattenedMeta.remove(JsonKeys.EXCLUDED_KEY);
            JsonHelper.merge(flattenedMeta, json);
            return flattenedMeta;
        }
        int i3 = state + 9;
        phase = i3 % 128;
        int i4 = i3 % 2;
        // The copy from JsonHelper.copy is used rather than meta itself, and JsonKeys.EXCLUDED_KEY
        // is removed from it before the event fields are merged in.
        JSONObject flattenedMeta = JsonHelper.copy(meta);
        flattenedMeta.remove(JsonKeys.EXCLUDED_KEY);
        JsonHelper.merge(flattenedMeta, json);
        return flattenedMeta;
    }

    /**
     * Mutated by nearly every method as (other + constant) % 128, so starting from 1 and 0 they
     * stay in 0..127.
     */
    private static int phase = 1;
    private static int state = 0;

    /**
     * Passed to CharPairCipher.decrypt in the order keyA, keyD, keyB, keyC.
     */
    private static char keyA = 55499;
    private static char keyB = 15876;
    private static char keyC = 62362;
    private static char keyD = 36183;

    // Decodes an obfuscated string constant two chars at a time; the first decoded char holds the length.
    private static String decodeText(String encoded) {
        char[] srcChars = null;
        if (encoded != null) {
            int i = phase + 9;
            state = i % 128;
            srcChars = encoded.toCharArray();
            if (i % 2 != 0) {
                ((AdEventBuilder) null).baseHashCode();
            }
        }
        // Input is read two chars per step, so its length must be even or the second read of the
        // last pair goes past the end.
        char[] result = new char[srcChars.length];
        char[] block = new char[2];

        for (int pos = 0; pos < srcChars.length; pos += 2) {
            block[0] = srcChars[pos];
            block[1] = srcChars[pos + 1];

            CharPairCipher.decrypt(block, keyA, keyD, keyB, keyC);

            result[pos] = block[0];
            result[pos + 1] = block[1];

            int i = phase + 39;
            state = i % 128;
            int i2 = i % 2;
        }

        // The string starts at index 1 and is len chars long, so len must be at most result.length
        // - 1.
        int len = (int) result[0];
        return new String(result, 1, len);
    }

    /**
     * Returns Object's identity-based hash through super.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}

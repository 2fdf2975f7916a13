/*
 * Sends one numeric metric as a JSON payload holding a name, a value and a unit, through a
 * MessageSink under a message name. All keys and log texts come from decodeText. If a put throws
 * JSONException, the error goes to Logger2.error and nothing is sent. The static seed and phase
 * counters are shared by every call.
 */
package com.dralatec.traceback.adapters;

import org.json.JSONException;
import org.json.JSONObject;

public final class MetricSender {

    private static int seed = 0;
    private static int phase = 1;
    private static long key = 6840216887388976061L;

    public static void sendMetric(String metricName, double value, String unit, MessageSink messageSink) {
        JSONObject payload = new JSONObject();

        try {
            payload.put(decodeText("").intern(), metricName);
            payload.put(decodeText("").intern(), value);
            payload.put(decodeText("").intern(), unit);
            messageSink.send(decodeText("").intern(),
                    payload);
        } catch (JSONException e) {
            Logger2.error(decodeText("").intern(),
                    decodeText("").intern(),
                    e);
            return;
        }
        int i = seed + 95;
        phase = i % 128;
        if (i % 2 == 0 ? true : false) {
            ((MetricSender) null).baseHashCode();
        }
    }

    // Decodes an obfuscated string constant; the first char is the XOR seed.
    private static String decodeText(String secret) {
        int i1 = phase + 75;
        seed = i1 % 128;
        int i2 = i1 % 2;
        char[] secretChars = null;
        if (secret != null) {
            secretChars = secret.toCharArray();
            int i3 = phase + 21;
            seed = i3 % 128;
        }
        char preservedFirst = secretChars[0];
        // The first char only seeds the XOR, so the output is one char shorter than the input, and
        // the input needs at least one char.
        char[] decrypted = new char[secretChars.length - 1];

        // Each char at position idx is XORed with key and with idx times the first char. With a
        // first char of 2, the char at idx 3 is XORed with 6. The char cast keeps only the low 16
        // bits, so only those bits of key matter.
        for (int idx = 1; idx < secretChars.length; idx++) {
            int value = secretChars[idx];
            char prev = preservedFirst;
            int multiplier = idx;
            value ^= key;
            int tmp = multiplier * prev;
            value ^= tmp;
            decrypted[idx - 1] = (char) value;
        }

        String result = new String(decrypted);
        int i = phase + 73;
        seed = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return result;
    }

    private int baseHashCode() {
        return super.hashCode();
    }

}

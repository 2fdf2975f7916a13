/*
 * Sends lists of strings through a MessageSink as a JSON object holding one JSONArray.
 * sendShortStrings drops overlong entries and logs a warning for each one, then sends only if at
 * least one entry remains. sendStringList sends the whole list when it is non-null and non-empty.
 * Both wrap the list with toJsonArray and report any Exception through Logger.logWithStack, with
 * the list appended to the message. Every key and log text comes from decodeInts, and the static
 * phase and counter fields are shared by all calls.
 */
package com.dralatec.traceback.adapters;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StringListSender {
    private static int phase = 1;
    private static int counter = 0;
    private static int[] table = {};
    
    public static void sendShortStrings(List<String> strings, MessageSink messageSink) {
        try {
            List<String> validStrings = new ArrayList<>();
            // A null list, or a null entry reaching length(), throws inside the try, so the
            // failure is logged and nothing is sent.
            for (String str : strings) {
                int i = phase + 51;
                counter = i % 128;
                int i2 = i % 2;
                // The length limit is 50 when phase + 51 is even and 65 otherwise. With phase at
                // its starting value 1, i is 52 and the 50 limit applies.
                if (i2 == 0 ? true : false) {
                    if (str.length() <= 50) {
                        validStrings.add(str);
                        continue;
                    }
                } else if (str.length() <= 65) {
                    validStrings.add(str);
                    continue;
                }
                // Each dropped string is logged in full between two fixed texts, and the loop
                // continues with the next entry.
                Logger2.warn(decodeInts(new int[]{}, 16).intern(), decodeInts(new int[]{}, 17).intern() + str + decodeInts(new int[]{}, 38).intern());
                int i3 = phase + 55;
                counter = i3 % 128;
                int i4 = i3 % 2;
            }
            String jsonKey = decodeInts(new int[]{}, 8).intern();
            // An empty filtered list sends nothing, so the sink never gets an empty array from
            // this method.
            if (validStrings.size() > 0) {
                messageSink.send(jsonKey, toJsonArray(validStrings));
            }
        } catch (Exception e) {
            Logger.logWithStack(decodeInts(new int[]{}, 16).intern(),
                    decodeInts(new int[]{}, 18).intern() + strings,
                    e, true, false, true);
        }
    }

    public static void sendStringList(List<String> stringList, MessageSink messageSink) {
        try {
            String jsonKey = decodeInts(new int[]{}, 11).intern();
            // A null or empty list is skipped silently; only exceptions reach the log.
            if (stringList != null) {
                int i = phase + 89;
                counter = i % 128;
                int i2 = i % 2;
                boolean isValid = false;
                if (i2 != 0) {
                    isValid = stringList.size() > 0;
                } else {
                    isValid = stringList.size() > 0;
                }
                if (isValid) {
                    messageSink.send(jsonKey, toJsonArray(stringList));
                    int i3 = counter + 121;
                    phase = i3 % 128;
                    int i4 = i3 % 2;
                }
            }
        } catch (Exception e) {
            Logger.logWithStack(decodeInts(new int[]{}, 16).intern(),
                    decodeInts(new int[]{}, 20).intern() + stringList,
                    e, true, false, true);
        }
    }

    /**
     * Returns an empty object for a null or empty list. Otherwise the strings go into one
     * JSONArray under a single key, in the list's iteration order.
     */
    private static JSONObject toJsonArray(List<String> list) {
        JSONObject jsonObject = new JSONObject();
        if (list != null) {
            int i = phase + 93;
            counter = i % 128;
            if (i % 2 != 0) {
                int size = list.size();
                int i2 = 7 / 0;
                if (size == 0) {
                    return jsonObject;
                }
            } else if (list.size() == 0) {
                return jsonObject;
            }
            JSONArray jsonArray = new JSONArray();
            int i3 = counter + 65;
            phase = i3 % 128;
            int i4 = i3 % 2;
            for (String str : list) {
                int i5 = phase + 41;
                counter = i5 % 128;
                jsonArray.put(str);
                if (i5 % 2 != 0) {
                    int i6 = 83 / 0;
                }
            }
            try {
                jsonObject.put(decodeInts(new int[]{}, 4).intern(), jsonArray);
            } catch (JSONException e) {
                // A failed put is only warned about, and the object is returned without the array.
                Logger2.warn(decodeInts(new int[]{}, 16).intern(),
                        decodeInts(new int[]{}, 19).intern() + e.getLocalizedMessage());
            }
        }
        return jsonObject;
    }

    // Decodes an obfuscated string constant packed as pairs of ints.
    private static String decodeInts(int[] in, int stopAt) {
        char[] buffer = new char[4];
        // Each int holds two chars, high 16 bits first, so a pair of ints yields four chars and
        // the output is twice the input length.
        char[] out = new char[in.length << 1];
        // BlockCipher.transform works on a clone, so the static table itself is never handed to
        // it.
        int[] localTable = table.clone();

        // The loop reads in[i + 1], so the input length must be even.
        for (int i = 0; i < in.length; i += 2) {
            int i2 = phase + 21;
            counter = i2 % 128;
            int i3 = i2 % 2;
            buffer[0] = (char)(in[i] >> 16);
            buffer[1] = (char)in[i];
            buffer[2] = (char)(in[i + 1] >> 16);
            buffer[3] = (char)in[i + 1];
            BlockCipher.transform(buffer, localTable, false);
            out[i << 1] = buffer[0];
            out[(i << 1) + 1] = buffer[1];
            out[(i << 1) + 2] = buffer[2];
            out[(i << 1) + 3] = buffer[3];
        }

        // Only the first stopAt decoded chars are kept, so stopAt must not exceed out.length; four
        // input ints give eight chars, and a stopAt of 8 keeps them all.
        String result = new String(out, 0, stopAt);
        int i = phase + 27;
        counter = i % 128;
        int i4 = i % 2;
        return result;
    }
}

/*
 * Utility methods for org.json values: deep copies made by reparsing an object's JSON text,
 * shallow merges into an existing object, conversion of arrays and objects into lists and maps
 * through caller-supplied mapper callbacks, and in-place recursive truncation of string values.
 * The copy and merge variants can also drop the top-level key named by JsonKeys.STRIP_KEY. JSON
 * failures inside the helpers are logged through Logger2 rather than rethrown, so callers always
 * get an object back. Keys and log texts are built at run time by decryptString.
 */
package com.dralatec.traceback.adapters;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonHelper {
    /**
     * Subtracted from every character decryptString produces, so changing it alters each key and
     * message this class builds.
     */
    private static int shift = 59;

    public static JSONObject copy(JSONObject src) {
        JSONObject r = copyStripped(src, false);
        return r;
    }

    public static JSONObject copyStripped(JSONObject src, boolean strip) {
        attempt: {
            if (src != null) {
                try {
                    // Reparsing the serialized text builds new nested objects and arrays, so later
                    // edits to the copy do not reach src.
                    JSONObject ret = new JSONObject(new String(src.toString()));
                    if (strip) {
                        // Only the top-level key is removed; a nested key with the same name
                        // stays.
                        ret.remove(com.dralatec.traceback.adapters.JsonKeys.STRIP_KEY);
                    }
                    return ret;
                } catch (JSONException e) {
                    // Leaves the block so that a failed parse, like a null src, yields a new empty
                    // object rather than null.
                    break attempt;
                }
            }
        }
        return new JSONObject();
    }

    public static JSONObject merge(JSONObject dst, JSONObject src) {
        JSONObject r = mergeStripped(dst, src, false);
        return r;
    }

    /**
     * Copies src's top-level entries into dst in place: keys already in dst are overwritten, and
     * nested values are shared with src rather than copied.
     */
    public static JSONObject mergeStripped(JSONObject dst, JSONObject src, boolean strip) {
        if (src != null) {
            final Iterator<String> keys = src.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                try {
                    dst.put(key, src.get(key));
                } catch (JSONException e) {
                    // A failing put is logged and the loop moves on to the next key.
                    Logger2.errorUnchecked(decryptString(false, 6, "", 9, 152).intern(),
                            decryptString(true, 13, "", 19, 158).intern(), e);
                }
            }
            if (strip) {
                // Runs after the merge, so the key is removed even if dst held it before src was
                // copied in.
                dst.remove(com.dralatec.traceback.adapters.JsonKeys.STRIP_KEY);
            }
        }
        return dst;
    }

    /**
     * Elements come back as stored in the array, so T is an unchecked assumption about their type.
     */
    public static <T> List<T> toList(JSONArray src) {
        List<T> r = toList(src, new RawJsonArrayMapper());
        return r;
    }

    public static <T> List<T> toList(JSONArray src, JsonArrayMapper<T> mapper) {
        if (src == null) {
            return null;
        }
        final List<T> output = new ArrayList<T>();
        for (int i = 0; i < src.length(); i++) {
            // Elements for which the mapper returns null are dropped, so the list can be shorter
            // than the array.
            final T el = mapper.map(src, i);
            if (el != null) {
                output.add(el);
            }
        }
        return output;
    }

    /**
     * A missing key, or a value that is not an array, gives defValue; array elements are returned
     * as stored, not converted to strings.
     */
    public static List<String> optStringList(JSONObject obj, String name, List<String> defValue) {
        final JSONArray arr = obj.optJSONArray(name);
        if (arr == null) {
            return defValue;
        }
        if (arr != null) {
            return toList(arr, new RawJsonArrayMapper());
        }
        return null;
    }

    public static void truncateStrings(JSONObject object, int maxLength) {
        try {
            // names() gives null for an object with no keys, which the check below handles.
            final JSONArray keys = object.names();
            if (keys != null) {
                for (int i = 0; i < keys.length(); i++) {
                    String key = keys.optString(i);
                    String newValue = truncateValue(object.opt(key), maxLength);
                    if (newValue != null) {
                        // Putting null removes the key in org.json, so an empty string value
                        // disappears from the object instead of staying as "".
                        newValue = newValue.equals("") ? null : newValue;
                        object.put(key, newValue);
                    }
                }
            }
        } catch (JSONException e) {
            Logger2.errorUnchecked(decryptString(false, 6, "", 9, 152).intern(),
                    decryptString(false, 5, "", 21, 158).intern(), e);
        }
    }

    /**
     * Replaces elements by index; unlike truncateStrings, an empty string stays in the array.
     */
    private static void truncateArray(JSONArray object, int maxLength) throws JSONException {
        for (int i = 0; i < object.length(); i++) {
            final String newValue = truncateValue(object.opt(i), maxLength);
            if (newValue != null) {
                object.put(i, newValue);
            }
        }
    }

    // Nested containers are truncated in place and yield null; strings yield their (possibly shortened) value.
    private static String truncateValue(Object value, int maxLength) throws JSONException {
        if (value instanceof JSONObject) {
            truncateStrings((JSONObject) value, maxLength);
            return null;
        }
        if (value instanceof JSONArray) {
            // The nested array is changed in place, so the method falls through to return null and
            // the caller writes nothing back.
            truncateArray((JSONArray) value, maxLength);
        } else if (!(value instanceof String)) {
            return null;
        } else {
            final String valueString = (String) value;
            if (valueString.length() > maxLength) {
                // The result is maxLength characters plus the appended suffix; for "abcdef" with
                // maxLength 3 it starts with "abc".
                return valueString.substring(0, maxLength) + decryptString(true, 12, "", 14, 143).intern();
            }
            return valueString;
        }

        return null;
    }

    public static Map<String, String> toStringMap(JSONObject src) {
        final Map<String, String> map = toMap(src, new JsonObjectMapper<String>() {
            @Override
            public String map(JSONObject obj, String key) {
                // Non-string values come back as their string form, and the null default applies
                // when the key has no usable value.
                return obj.optString(key, null);
            }
        });
        return map;
    }

    public static <T> Map<String, T> toMap(JSONObject src, JsonObjectMapper<T> mapper) {
        if (src == null) {
            return null;
        }
        // A HashMap keeps no key order, and null mapper results are stored as entries.
        final Map<String, T> map = new HashMap<String, T>();
        final Iterator<String> keys = src.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, mapper.map(src, key));
        }
        return map;
    }

    public interface JsonArrayMapper<T> {
        T map(JSONArray obj, int i);
    }

    public interface JsonObjectMapper<T> {
        T map(JSONObject obj, String key);
    }

    public static JSONObject createStats(int totalCount, int strippedCount,
                                         long origSize, long newSize) {
        JSONObject object = new JSONObject();
        try {
            // Any origSize of -1 or below writes -1 into all four fields and ignores the counts;
            // an origSize of 0 still records the real values.
            if (origSize > -1) {
                object.put(decryptString(false, 1, "", 1, 179).intern(), totalCount);
                object.put(decryptString(true, 1, "", 1, 180).intern(), strippedCount);
                object.put(decryptString(true, 1, "", 1, 175).intern(), origSize);
                object.put(decryptString(true, 1, "", 1, 176).intern(), newSize);
            } else {
                object.put(decryptString(false, 1, "", 1, 179).intern(), -1);
                object.put(decryptString(true, 1, "", 1, 180).intern(), -1);
                object.put(decryptString(true, 1, "", 1, 175).intern(), -1);
                object.put(decryptString(true, 1, "", 1, 176).intern(), -1);
            }
        } catch (JSONException e) {
            // A failure leaves whichever fields were already put in the returned object.
            Logger2.errorUnchecked(decryptString(false, 6, "", 9, 152).intern(),
                    decryptString(false, 19, "", 29, 157).intern(), e);
        }
        return object;
    }

    /**
     * Checks if a value matches any pattern in a JSON array of regex patterns
     */
    public static boolean matchesAny(String value, JSONArray patterns) {
        if (value == null || patterns == null) {
            return false;
        }
        for (int i = 0; i < patterns.length(); i++) {
            // String.matches needs the whole value to match, so pattern "a" does not match "ab";
            // each pattern is compiled on every call.
            if (value.matches(patterns.optString(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Finds the first key from candidates that exists in the object
     */
    public static String findFirstKey(JSONObject object, JSONArray candidateKeys) {
        if (object == null || candidateKeys == null) {
            return null;
        }
        for (int i = 0; i < candidateKeys.length(); i++) {
            final String key = candidateKeys.optString(i);
            // Candidates are tried in array order and the first present key wins; has() is true
            // even when the stored value is JSON null.
            if (object.has(key)) {
                return key;
            }
        }
        return null;
    }

    // Decodes an embedded string: shifts each char, rotates by removeLen and optionally reverses the result.
    private static String decryptString(boolean reverse, int removeLen, String s, int len, int k1) {
        char[] chars = (s != null ? s.toCharArray() : (char[]) null);
        char[] ret = new char[len];
        for (int i = 0; i < len; i++) {
            // Each output char is the input char plus k1 minus shift, read from the first len
            // chars of s.
            ret[i] = (char)((chars[i]+k1)-shift);
        }
        if (removeLen > 0) {
            char[] shifted = new char[len];
            System.arraycopy(ret, 0, shifted, 0, len);
            // Rotates left by removeLen: for len 5 and removeLen 2, "abcde" becomes "cdeab" as the
            // first two chars move to the end.
            int slen = len - removeLen;
            System.arraycopy(shifted, 0, ret, slen, removeLen);
            System.arraycopy(shifted, removeLen, ret, 0, slen);
        }
        // Reversal runs after the rotation, so swapping these steps would give a different string.
        if (reverse) {
            char[] rev = new char[len];
            for (int i = 0; i < len; i++) {
                rev[i] = ret[len-i-1];
            }
            ret = rev;
        }
        return new String(ret);
    }

}

/*
 * Builds a JSON object at match time from a map of keys to sub-conditions. The constructor copies
 * the map into a HashMap with interned keys, and step runs each condition and puts its value under
 * its key. A JSONException on one entry is logged and only that key is skipped; the remaining
 * entries are still added. toString renders the entries with decoded punctuation, and equality and
 * hashing follow the entries map.
 */
package com.dralatec.traceback.adapters;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final public class JsonObjectExpression extends Condition {

       public JsonObjectExpression(Map<String, Condition> arg, LabeledCounter labeledCounter) {
        super(labeledCounter);
        // HashMap iteration order is unspecified, so neither step's evaluation order nor
        // toString's key order follows the insertion order of arg.
        this.entries = new HashMap<String, Condition>();
        for (String name : arg.keySet()) {
            this.entries.put(InternPool.intern(name), arg.get(name));
        }
    }

    @Override
    public final MatchResult step(AdRequestContext adRequestContext, MatchOptions matchOptions) {
        JSONObject jsonObject = new JSONObject();
        for (String key : this.entries.keySet()) {
            MatchResult matchResult = this.entries.get(key).run(adRequestContext, matchOptions);
            try {
                // In org.json, putting a null value removes the key, so a condition yielding null
                // leaves no entry in the object.
                jsonObject.put(key, matchResult.getValue());
            } catch (JSONException e) {
                ErrorLog.logError(matchOptions.getTag(), decodeString("").intern() + describe(), e);
            }
        }

        return new MatchResult(jsonObject);
    }

    @Override
    public final String toString() {
        StringBuilder result = new StringBuilder();
        result.append(decodeString("").intern());

        // The first flag places the separator before every entry except the first.
        boolean first = true;
        for (String name : this.entries.keySet()) {
            if (!first) {
                result.append(decodeString("").intern());
            }
            result.append(decodeString("").intern())
                    .append(name)
                    .append(decodeString("").intern())
                    .append(this.entries.get(name));

            first = false;
        }

        result.append(decodeString("").intern());

        return result.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        JsonObjectExpression that = (JsonObjectExpression) obj;
        return this.entries != null ? this.entries.equals(that.entries) : that.entries == null;
    }

    @Override
    public final int hashCode() {
        return this.entries != null ? this.entries.hashCode() : 0;
    }

    private Map<String, Condition> entries;

    private static long key;

    static {
        key = -9222499702002879504L;
    }

    // The first character is the seed; each following one is XOR-decoded with it and the key.
    private static String decodeString(String args) {
        char[] arg = (args != null) ? args.toCharArray() : (char[]) null;
        char base = arg[0];
        char[] modified = new char[arg.length - 1];
        int i = 1;
        while (i < arg.length) {
            modified[i - 1] = (char) (arg[i] ^ i * base ^ key);
            ++i;
        }
        return new String(modified);
    }

}

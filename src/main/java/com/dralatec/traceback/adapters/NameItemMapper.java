/*
 * Converts one JSONArray element to a string with optString and returns the copy interned through
 * InternPool.
 */
package com.dralatec.traceback.adapters;

import org.json.JSONArray;

final class NameItemMapper implements JsonHelper.JsonArrayMapper {
    @Override
    public final Object map(JSONArray array, int index) {
        return InternPool.intern(array.optString(index));
    }
}

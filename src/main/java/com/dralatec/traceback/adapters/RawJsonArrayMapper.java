/*
 * Returns each JSONArray element as stored; the default mapper JsonHelper uses.
 */
package com.dralatec.traceback.adapters;

import org.json.JSONArray;

final class RawJsonArrayMapper implements JsonHelper.JsonArrayMapper {
    @Override
    public Object map(JSONArray obj, int idx) {
        return obj.opt(idx);
    }
}

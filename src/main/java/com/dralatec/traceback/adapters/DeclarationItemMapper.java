package com.dralatec.traceback.adapters;

import org.json.JSONArray;

final class DeclarationItemMapper implements JsonHelper.ItemMapper {
    @Override
    public final Object map(JSONArray array, int index) {
        return StringUtil.normalize(array.optString(index));
    }
}

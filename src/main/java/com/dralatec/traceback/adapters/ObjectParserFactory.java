/*
 * Maps a named field of a JSON object to an Announcement built from that field's nested object.
 */
package com.dralatec.traceback.adapters;

import org.json.JSONObject;

final class ObjectParserFactory implements JsonHelper.JsonObjectMapper {

    ObjectParserFactory() {
    }

    @Override
    public final Object map(JSONObject receiver, String field) {
        return new Announcement(receiver.optJSONObject(field));
    }
}

package com.dralatec.traceback.adapters;

import java.util.UUID;

import org.json.JSONObject;

/**
 * An event kept to be sent: its JSON, and an identity that tells it from every other.
 */
public class Payload2 {
    private final JSONObject json;
    private final String identity = UUID.randomUUID().toString();

    public Payload2(JSONObject json) {
        this.json = json;
    }

    public final JSONObject getJson() {
        return this.json;
    }

    // Later reports of the same record update its fields.
    final void update(JSONObject json) {
        JsonHelper.merge(getJson(), json);
    }

    public final String getIdentity() {
        return this.identity;
    }
}

package com.dralatec.traceback.adapters;

import org.json.JSONObject;

/**
 * Settings read from a loaded JSON object, backed by a {@link ConfigStore}.
 */
public abstract class JsonSettingsBase {
    private ConfigStore store;
    private JSONObject json = new JSONObject();

    protected final void setStore(ConfigStore store) {
        this.store = store;
    }

    protected final ConfigStore getStore() {
        return this.store;
    }

    public synchronized void load(JSONObject json) {
        this.json = json;
    }

    protected final synchronized JSONObject getJson() {
        return this.json;
    }
}

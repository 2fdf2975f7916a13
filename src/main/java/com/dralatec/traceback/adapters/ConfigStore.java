package com.dralatec.traceback.adapters;

import java.util.List;

import org.json.JSONObject;

/**
 * Where a {@link JsonSettingsBase} reads the names, labels, count and limit of its configuration, and its JSON fallback.
 */
public interface ConfigStore {
    List<String> getNames();

    int getCount();

    List<String> getLabels();

    int getLimit();

    JSONObject toJsonObject();
}

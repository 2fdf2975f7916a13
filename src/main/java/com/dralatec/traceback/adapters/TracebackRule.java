package com.dralatec.traceback.adapters;

import org.json.JSONObject;

import java.util.Map;

/**
 * One rule of a configuration: its functions (each a RuleAction), the label of the rule it extends
 * and whether it is active.
 */
public final class TracebackRule {
    // The rule's JSON keys are hidden in the first commit's emptied tables; they stay empty here.
    private static final String FUNCTIONS_KEY = "";
    private static final String LABEL_KEY = "";
    private static final String ACTIVE_KEY = "";

    private String tag;
    private JSONObject json;
    private Map<String, RuleAction> actions;

    public TracebackRule(final String tag, String name, JSONObject json) {
        this.tag = tag;
        this.json = json;
        this.actions = JsonHelper.toMap(json.optJSONObject(FUNCTIONS_KEY), new JsonHelper.JsonObjectMapper<RuleAction>() {
            @Override
            public RuleAction map(JSONObject obj, String key) {
                return new RuleAction(tag, key, obj.optJSONObject(key));
            }
        });
    }

    public final String getTag() {
        return tag;
    }

    public final JSONObject getJson() {
        return json;
    }

    // The name of the rule this one extends, or null.
    public final String getLabel() {
        return json.optString(LABEL_KEY, null);
    }

    public final boolean isActive() {
        return json.optBoolean(ACTIVE_KEY);
    }

    public final RuleAction getAction(String name) {
        return actions != null ? actions.get(name) : null;
    }
}

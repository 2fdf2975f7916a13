/*
 * Adapts a RuleAction to the EventFilter interface, so each filter call runs the stored action
 * with the relay and match context fixed at construction.
 */
package com.dralatec.traceback.adapters;

import java.util.Arrays;

import org.json.JSONObject;

final class CallbackAdapter implements EventFilter {
    private RuleAction function;
    private AdRequestContext relay;
    private MatchOptions context;

    CallbackAdapter(RuleAction pluginFunc, AdRequestContext relay, MatchOptions context) {
        this.function = pluginFunc;
        this.relay = relay;
        this.context = context;
    }

    /**
     * Passes the key and JSON to the action as a two-element argument list and casts the action's
     * result value to JSONObject; a result of any other type fails the cast with
     * ClassCastException.
     */
    @Override
    public final JSONObject filter(String key, JSONObject json) {
        return (JSONObject) function
                .execute(
                        relay,
                        context,
                        Arrays.asList(new Object[]{key, json})).getValue();
    }
}

package com.dralatec.traceback.adapters;

import android.content.Context;

import com.dralatec.traceback.DralatecConnector;
import com.dralatec.traceback.IAgent;

import org.json.JSONObject;

/**
 * What a rule's nodes see of the running library while one rule binding is evaluated: the connector and its agent,
 * the bridge that answers calls no rule function defines, the network's adapter, the binding whose functions
 * are called by name, and the configuration's scope.
 */
public final class MatchOptions {
    private AdConnector connector;
    private ScriptBridge bridge;
    private Adapter2 adapter;
    private AdListenerBinding binding;
    private AdRequestContext scope;
    private AdRequestParams flags;

    public MatchOptions(AdConnector connector, ScriptBridge bridge, Adapter2 adapter,
                        AdListenerBinding binding, AdRequestContext scope) {
        this.connector = connector;
        this.bridge = bridge;
        this.adapter = adapter;
        this.binding = binding;
        this.scope = scope;
        this.flags = new AdRequestParams();
    }

    public final DralatecConnector getConnector() {
        return connector;
    }

    public final IAgent getAgent() {
        return connector.getAgent();
    }

    public final Context getContext() {
        return connector.getContext();
    }

    // The configuration's scope: the root a rule function's own scope is made under.
    public final AdRequestContext getScope() {
        return scope;
    }

    // The integration the errors are reported for.
    public final String getIdentifier() {
        return connector.getPackageName();
    }

    // The tag the rule's failures are logged under: the label of the configuration the rule came from.
    public final String getTag() {
        return binding.getRule().getTag();
    }

    public final AdRequestParams getFlags() {
        return flags;
    }

    public final JSONObject getCurrentJson() {
        return binding.getRule().getJson();
    }

    // The rule function of that name, looked up in the bound rule and then in the rules it extends.
    public final RuleAction getAction(String name) {
        return binding.getAction(name);
    }

    public final ScriptBridge getFunctionHandler() {
        return bridge;
    }

    // Called before a call is handed to the bridge; nothing more is kept of it here.
    public final void onFunctionCall() {
    }
}

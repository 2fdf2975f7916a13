/*
 * Static helpers over MatchOptions: one asks the agent whether the first argument, read as a
 * JSONObject, has an imp extra, and the other returns the current JSON.
 */
package com.dralatec.traceback.adapters;

import java.util.List;

import org.json.JSONObject;

public final class AgentFunctions extends AdBaseRequest {
    public static boolean hasExtra(MatchOptions opts, List<Object> argValues) {
        return opts.getAgent().hasImpExtra(getArg(argValues, 0, JSONObject.class));
    }

    public static JSONObject getCurrentJson(MatchOptions opts) {
        return opts.getCurrentJson();
    }
}

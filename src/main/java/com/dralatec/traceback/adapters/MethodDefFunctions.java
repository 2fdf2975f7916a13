/*
 * Hands out the method-definition builder created by the agent that the given MatchOptions
 * carries.
 */
package com.dralatec.traceback.adapters;

public final class MethodDefFunctions extends AdBaseRequest {
    public static MethodKey.Builder getMethodDefBuilder(final MatchOptions opts) {
        return opts.getAgent().createMethodDefBuilder();
    }
}

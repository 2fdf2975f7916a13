/*
 * Hands out the field-definition builder created by the agent that the given MatchOptions carries.
 */
package com.dralatec.traceback.adapters;

public final class FieldDefFunctions extends AdBaseRequest {
    public static FieldKey.Builder getFieldDefBuilder(final MatchOptions opts) {
        return opts.getAgent().createFieldDefBuilder();
    }
}

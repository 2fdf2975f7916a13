package com.dralatec.traceback.adapters;

import java.util.List;

/**
 * Answers the calls a rule makes by a name that no rule function defines: the functions the library provides
 * to the rules, given by whoever starts the connector.
 */
public interface ScriptBridge {
    Object call(MatchOptions options, String name, List<Object> args, AdRequestContext context);
}

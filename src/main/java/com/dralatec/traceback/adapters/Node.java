package com.dralatec.traceback.adapters;

/**
 * Base class of executable nodes.
 */
public abstract class Node {

    /**
     * Implementations always return a result object, since loop nodes read its flags.
     */
    public abstract MatchResult execute(AdRequestContext context, MatchOptions options);
}

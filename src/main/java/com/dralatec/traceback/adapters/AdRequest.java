/*
 * Declares one predicate that decides whether a given Link is accepted.
 */
package com.dralatec.traceback.adapters;

public interface AdRequest {
    boolean accept(Link specificTraceback);
}

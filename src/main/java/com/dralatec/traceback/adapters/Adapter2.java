package com.dralatec.traceback.adapters;

/**
 * The adapter a provider creates for its ad network (AdNetwork.createAdapter(IAgent)).
 */
public interface Adapter2 {
    String getSessionId();

    String getVersion();
}

/*
 * An AgentAdapter made from a name and an agent, adding nothing.
 */
package com.dralatec.traceback.adapters;

import com.dralatec.traceback.IAgent;

public final class MoPubNetworkAdapter extends AgentAdapter {
    public MoPubNetworkAdapter(String name, IAgent agent) {
        super(name, agent);
    }
}

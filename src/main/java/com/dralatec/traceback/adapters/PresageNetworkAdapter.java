/*
 * An AgentAdapter made from a name and an agent, adding nothing.
 */
package com.dralatec.traceback.adapters;

import com.dralatec.traceback.IAgent;

public final class PresageNetworkAdapter extends AgentAdapter {
    public PresageNetworkAdapter(String name, IAgent agent) {
        super(name, agent);
    }
}

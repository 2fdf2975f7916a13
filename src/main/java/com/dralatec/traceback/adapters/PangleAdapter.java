/*
 * An AgentAdapter built from a name and agent, nothing added.
 */
package com.dralatec.traceback.adapters;

import com.dralatec.traceback.IAgent;

public final class PangleAdapter extends AgentAdapter {
    public PangleAdapter(String name, IAgent agent) {
        super(name, agent);
    }
}

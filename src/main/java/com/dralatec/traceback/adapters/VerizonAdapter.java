/*
 * An AgentAdapter built from a name and agent, nothing added.
 */
package com.dralatec.traceback.adapters;

import com.dralatec.traceback.IAgent;

public final class VerizonAdapter extends AgentAdapter {
    public VerizonAdapter(String name, IAgent agent) {
        super(name, agent);
    }
}

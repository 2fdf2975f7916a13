/*
 * An AgentAdapter made from a name and an agent, adding nothing.
 */
package com.dralatec.traceback.adapters;

import com.dralatec.traceback.IAgent;

public final class SlotControllerAdapter extends AgentAdapter {
    public SlotControllerAdapter(String name, IAgent agent) {
        super(name, agent);
    }
}

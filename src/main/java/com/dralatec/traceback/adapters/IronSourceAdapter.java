/*
 * An AgentAdapter subclass that only forwards its name and agent to the base.
 */
package com.dralatec.traceback.adapters;

import com.dralatec.traceback.IAgent;

public final class IronSourceAdapter extends AgentAdapter {
    public IronSourceAdapter(String name, IAgent agent) {
        super(name, agent);
    }
}

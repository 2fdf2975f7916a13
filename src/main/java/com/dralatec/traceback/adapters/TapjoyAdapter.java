/*
 * An AgentAdapter built from a name and agent, nothing added.
 */
package com.dralatec.traceback.adapters;

import com.dralatec.traceback.IAgent;

public final class TapjoyAdapter extends AgentAdapter {
    public TapjoyAdapter(String name, IAgent agent) {
        super(name, agent);
    }
}

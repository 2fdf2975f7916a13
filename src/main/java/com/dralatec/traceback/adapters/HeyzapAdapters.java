/*
 * Holds one nested AgentAdapter subclass whose constructor only passes its name and agent to the
 * base.
 */
package com.dralatec.traceback.adapters;

import com.dralatec.traceback.IAgent;

public final class HeyzapAdapters {
    public static final class Adapter extends AgentAdapter {
        public Adapter(String name, IAgent agent) {
            super(name, agent);
        }
    }
}

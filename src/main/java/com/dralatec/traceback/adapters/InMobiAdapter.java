/*
 * An AgentAdapter subclass with a nested second subclass; both only forward their name and agent
 * to the base constructor.
 */
package com.dralatec.traceback.adapters;

import com.dralatec.traceback.IAgent;

public final class InMobiAdapter extends AgentAdapter {
    public InMobiAdapter(String name, IAgent agent) {
        super(name, agent);
    }

    public static final class Listener2 extends AgentAdapter {
        public Listener2(String name, IAgent agent) {
            super(name, agent);
        }
    }
}

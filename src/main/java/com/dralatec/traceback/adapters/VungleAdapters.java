/*
 * Groups three AgentAdapter subclasses; each passes its name and agent straight to the base
 * constructor, adds no behaviour of its own, and differs from the others only by type.
 */
package com.dralatec.traceback.adapters;

import com.dralatec.traceback.IAgent;

public final class VungleAdapters {
    public static final class NetworkAdapter extends AgentAdapter {
        public NetworkAdapter(String name, IAgent agent) {
            super(name, agent);
        }
    }

    public static final class PubAdapter extends AgentAdapter {
        public PubAdapter(String name, IAgent agent) {
            super(name, agent);
        }
    }

    public static final class WarrenAdapter extends AgentAdapter {
        public WarrenAdapter(String name, IAgent agent) {
            super(name, agent);
        }
    }
}

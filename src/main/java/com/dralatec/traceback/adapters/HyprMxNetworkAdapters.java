/*
 * Groups two nested AgentAdapter subclasses with identical bodies: each only forwards its name and
 * agent to the base constructor, so they differ in type alone.
 */
package com.dralatec.traceback.adapters;

import com.dralatec.traceback.IAgent;

public final class HyprMxNetworkAdapters {
    public static final class HyprMxOfferAdapter extends AgentAdapter {
        public HyprMxOfferAdapter(String name, IAgent agent) {
            super(name, agent);
        }
    }

    public static final class HyprMxPlacementAdapter extends AgentAdapter {
        public HyprMxPlacementAdapter(String name, IAgent agent) {
            super(name, agent);
        }
    }
}

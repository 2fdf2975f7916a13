/*
 * Groups two AgentAdapter subclasses; each passes its name and agent straight to the base
 * constructor and adds no behaviour.
 */
package com.dralatec.traceback.adapters;

import com.dralatec.traceback.IAgent;

public final class UnityAdapters {
    public static final class UnityAdUnitAdapter extends AgentAdapter {
        public UnityAdUnitAdapter(String name, IAgent agent) {
            super(name, agent);
        }
    }

    public static final class UnityServicesAdapter extends AgentAdapter {
        public UnityServicesAdapter(String name, IAgent agent) {
            super(name, agent);
        }
    }
}

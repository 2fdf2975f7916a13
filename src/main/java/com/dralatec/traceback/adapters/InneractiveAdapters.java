/*
 * Groups three nested AgentAdapter subclasses with identical bodies; each forwards its name and
 * agent to the base constructor and adds no behaviour, so they differ only in their type.
 */
package com.dralatec.traceback.adapters;

import com.dralatec.traceback.IAgent;

public final class InneractiveAdapters {
    public static final class BasicAdapter extends AgentAdapter {
        public BasicAdapter(String name, IAgent agent) {
            super(name, agent);
        }
    }

    public static final class LegacyAdapter extends AgentAdapter {
        public LegacyAdapter(String name, IAgent agent) {
            super(name, agent);
        }
    }

    public static final class VideoAdapter extends AgentAdapter {
        public VideoAdapter(String name, IAgent agent) {
            super(name, agent);
        }
    }
}

package com.dralatec.traceback.adapters;

import com.dralatec.traceback.IAgent;

/**
 * Base of the per-network adapters: holds the name the provider gives and the agent.
 * The name is the provider's version name, so it answers both versions the connector asks for.
 */
public abstract class AgentAdapter implements AdAdapter, AdNetworkAdapter {
    private final String name;

    private final IAgent agent;

    public AgentAdapter(String name, IAgent agent) {
        this.name = name;
        this.agent = agent;
    }

    @Override
    public String getSessionId() {
        return name;
    }

    @Override
    public String getVersion() {
        return name;
    }
}

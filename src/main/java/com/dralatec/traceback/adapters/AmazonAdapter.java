package com.dralatec.traceback.adapters;

import com.dralatec.traceback.IAgent;

public final class AmazonAdapter extends AgentAdapter {
    public AmazonAdapter(String name, IAgent agent) {
        super(name, agent);
    }
}

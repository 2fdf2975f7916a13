package com.dralatec.traceback.adapters;

import com.dralatec.traceback.IAgent;

public final class AdColonyAdapter extends AgentAdapter {
    public AdColonyAdapter(String name, IAgent agent) {
        super(name, agent);
    }
}

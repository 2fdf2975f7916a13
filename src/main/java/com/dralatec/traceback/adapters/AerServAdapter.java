package com.dralatec.traceback.adapters;

import com.dralatec.traceback.IAgent;

public final class AerServAdapter extends AgentAdapter {
    public AerServAdapter(String name, IAgent agent) {
        super(name, agent);
    }
}

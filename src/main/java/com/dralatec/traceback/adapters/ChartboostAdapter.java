package com.dralatec.traceback.adapters;

import com.dralatec.traceback.IAgent;

public final class ChartboostAdapter extends AgentAdapter {
    public ChartboostAdapter(String name, IAgent agent) {
        super(name, agent);
    }
}

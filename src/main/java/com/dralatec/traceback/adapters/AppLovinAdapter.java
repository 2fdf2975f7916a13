package com.dralatec.traceback.adapters;

import com.dralatec.traceback.IAgent;

public final class AppLovinAdapter extends AgentAdapter {
    public AppLovinAdapter(String name, IAgent agent) {
        super(name, agent);
    }
}

/*
 * An AgentAdapter subclass that only passes its name and agent to the base.
 */
package com.dralatec.traceback.adapters;

import com.dralatec.traceback.IAgent;

public final class MMSDKAdapter extends AgentAdapter {
    public MMSDKAdapter(String name, IAgent agent) {
        super(name, agent);
    }
}

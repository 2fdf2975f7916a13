package com.dralatec.traceback.adapters;

import com.dralatec.traceback.IAgent;

/**
 * A provider the first commit lists without its class: nothing tells its SDK, identifiers or adapter,
 * so it answers none (as the providers without an adapter do).
 */
public final class BasicNetworkProvider implements AdNetwork {
    @Override
    public final String getSdkName() {
        return null;
    }

    @Override
    public final Class getSdkClass() {
        return null;
    }

    @Override
    public final AdapterInfo getIdentifiers() {
        return null;
    }

    @Override
    public final Adapter2 createAdapter(IAgent agent) {
        return null;
    }

    @Override
    public final String getVersionName() {
        return null;
    }
}

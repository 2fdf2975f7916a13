/*
 * Describes one ad SDK integration: its name, entry class, identifiers and version, plus a factory
 * for adapters bound to an agent.
 */
package com.dralatec.traceback.adapters;

import com.dralatec.traceback.IAgent;

public interface AdNetwork {
    public String getSdkName();

    public Class getSdkClass();

    public AdapterInfo getIdentifiers();

    public Adapter2 createAdapter(IAgent agent);

    public String getVersionName();
}

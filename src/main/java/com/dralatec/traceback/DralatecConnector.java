package com.dralatec.traceback;

import android.content.Context;

import com.dralatec.traceback.adapters.MatchOptions;

import java.util.List;

/**
 * Base of the connectors that tie one ad network's rules to the agent.
 * (Skeleton written by the lead; bodies are being finished.)
 */
public abstract class DralatecConnector {
    protected final Context context;
    protected final IAgent agent;

    public DralatecConnector(Context context, IAgent agent) {
        this.context = context;
        this.agent = agent;
    }

    public final Context getContext() {
        return context;
    }

    public final IAgent getAgent() {
        return agent;
    }

    public abstract void loadAds();

    public abstract String getPackageName();

    public abstract String getUserId();

    public abstract String getSecret();

    public abstract String getSessionKey();

    public abstract String getFullSdkVersion();

    public abstract String getAppId();

    public abstract String getEndpoint();

    public abstract String getAppName();

    public abstract List<String> getAdFields();

    public final void loadWebViewJs(String secret) {
    }

    public final void loadWebViewJs(String secret, String appId, String appKey) {
    }

    public final void addAdListener(MatchOptions options) {
    }

    public final String getValue() {
        return null;
    }

    public final String getLogTag() {
        return null;
    }
}

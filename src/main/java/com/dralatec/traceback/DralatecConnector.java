package com.dralatec.traceback;

import android.content.Context;

import com.dralatec.traceback.adapters.MatchOptions;
import com.dralatec.traceback.adapters.RuleAction;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the connectors that tie one ad network's rules to the agent: it keeps the network's
 * credentials and runs each rule binding it is given on the agent's connector thread.
 */
public abstract class DralatecConnector {
    // The name of a rule's entry function is hidden in the first commit's emptied tables, as the
    // rules' keys are; it stays empty here.
    private static final String ENTRY_FUNCTION = "";

    protected final Context context;
    protected final IAgent agent;
    private String secret;
    private String appKey;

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
        loadWebViewJs(secret, null, null);
    }

    public final void loadWebViewJs(String secret, String appId, String appKey) {
        this.secret = secret;
        this.appKey = appKey;
    }

    public final void addAdListener(final MatchOptions options) {
        agent.getConnectorHandler().post(new SafeRunnable() {
            @Override
            public void safeRun() {
                RuleAction entry = options.getAction(ENTRY_FUNCTION);
                if (entry != null) {
                    entry.execute(options.getScope(), options, new ArrayList<Object>());
                }
            }
        });
    }

    // The credential the rules read: the app's secret, or else its key.
    public final String getValue() {
        return secret != null ? secret : appKey;
    }

    // Failures are logged under the label of the connector's configuration.
    public final String getLogTag() {
        return getPackageName();
    }
}

package com.dralatec.traceback.adapters;

import org.json.JSONObject;

/**
 * The library's settings: where events go, how many are sampled, how long an app must stay in front.
 */
public final class Settings2 {
    private static final Settings2 instance = new Settings2();

    private String urlPrefix;
    private boolean forced;
    private boolean fixedRate = true;
    private double sampleRate = 100.0;
    private long gracePeriod;
    private JSONObject defaultJson = new JSONObject();

    public static Settings2 getInstance() {
        return instance;
    }

    // Put before the server's host in the URL events are posted to.
    public final String getUrlPrefix() {
        return this.urlPrefix;
    }

    public final void setUrlPrefix(String urlPrefix) {
        this.urlPrefix = urlPrefix;
    }

    // Whether a log event already sent is sent again.
    public final boolean isForced() {
        return this.forced;
    }

    // Whether every log event is kept; if not, the sample rate (in percent) says how many.
    public final boolean useFixedRate() {
        return this.fixedRate;
    }

    public final double getSampleRate() {
        return this.sampleRate;
    }

    // Milliseconds a watched component must stay in front before it counts.
    public final long getGracePeriod() {
        return this.gracePeriod;
    }

    public final JSONObject getDefaultJson() {
        return this.defaultJson;
    }
}

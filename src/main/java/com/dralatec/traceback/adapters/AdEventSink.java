package com.dralatec.traceback.adapters;

import org.json.JSONObject;

/**
 * Where {@link AdEventBuilder} and {@link AdReporter} send the ad events they build.
 */
public interface AdEventSink {
    void send(JSONObject event);

    void record(JSONObject event);

    void log(JSONObject event);

    void report(JSONObject event);

    void sendEvent(JSONObject event);

    void sendStatus(JSONObject event);

    void sendPackage(JSONObject event);

    void sendError(JSONObject event);
}

package com.dralatec.traceback.adapters;

import org.json.JSONObject;

/**
 * Takes the messages {@link StatusReporter}, {@link MetricSender} and {@link StringListSender} build, under their type.
 */
public interface MessageSink {
    void send(String type, JSONObject message);
}

package com.dralatec.traceback.adapters;

/**
 * What the server answered to a request: the body, the status code and message, and how long it took.
 */
public final class HttpResult {
    private final String body;
    private final int statusCode;
    private final String statusMessage;
    private final long duration;

    public HttpResult(String body, int statusCode, String statusMessage, long duration) {
        this.body = body;
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.duration = duration;
    }

    public final String getBody() {
        return this.body;
    }

    public final int getStatusCode() {
        return this.statusCode;
    }
}

package com.dralatec.traceback.adapters;

/**
 * Told how a post ended: the server's answer, or the failure and why.
 */
interface HttpCallback {
    void onResponse(HttpResult result);

    void onFailure(HttpResult result, String message);
}

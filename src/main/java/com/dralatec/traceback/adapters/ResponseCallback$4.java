/*
 * A task that hands the HttpResult captured at construction to onResponse on the client callback
 * reached through owner.owner.
 */
package com.dralatec.traceback.adapters;

import com.dralatec.traceback.SafeRunnable;

final class ResponseCallback$4 extends SafeRunnable {
    private ResponseCallback owner;
    private HttpResult result;

    ResponseCallback$4(ResponseCallback responseCallback, HttpResult httpResult) {
        super();
        this.owner = responseCallback;
        this.result = httpResult;
    }

    @Override
    public final void safeRun() {
        this.owner.owner.callback.onResponse(this.result);
    }
}

/*
 * A task that passes the stored HttpResult and message unchanged to onFailure on the callback
 * reached through owner.owner, without the code formatting ResponseCallback$1 adds.
 */
package com.dralatec.traceback.adapters;

import com.dralatec.traceback.SafeRunnable;

final class ResponseCallback$3 extends SafeRunnable {
    private String message;
    private ResponseCallback owner;
    private HttpResult result;

    ResponseCallback$3(ResponseCallback responseCallback, HttpResult httpResult, String str) {
        super();
        this.owner = responseCallback;
        this.result = httpResult;
        this.message = str;
    }

    @Override
    public final void safeRun() {
        this.owner.owner.callback.onFailure(this.result, this.message);
    }
}

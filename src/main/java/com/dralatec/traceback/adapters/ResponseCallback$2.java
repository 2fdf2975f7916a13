/*
 * A task whose safeRun calls invoke on the ClientCallback captured at construction.
 */
package com.dralatec.traceback.adapters;

import com.dralatec.traceback.SafeRunnable;
import com.dralatec.traceback.adapters.RemoteClient.ClientCallback;

final class ResponseCallback$2 extends SafeRunnable {
    /**
     * The callback is stored once and invoked each time the task runs.
     */
    private ClientCallback callback;

    ResponseCallback$2(ClientCallback clientCallback) {
        super();
        this.callback = clientCallback;
    }

    @Override
    public final void safeRun() {
        this.callback.invoke();
    }
}

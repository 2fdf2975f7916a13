/*
 * SafeRunnable whose safeRun flushes the EventRecord that owns the given EventFlushListener.
 */
package com.dralatec.traceback.adapters;

import com.dralatec.traceback.SafeRunnable;

final class FlushTask extends SafeRunnable {

    FlushTask(EventFlushListener owner) {
        this.owner = owner;
    }

    @Override
    public final void safeRun() {
        EventRecord.flush(this.owner.owner);
    }

    private EventFlushListener owner;
}

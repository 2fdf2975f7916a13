package com.dralatec.traceback.adapters;

/**
 * Hands the flushed sessions, timers and errors to the {@link EventRecord} that keeps and sends the events.
 */
public final class Dispatcher {
    private static final Dispatcher instance = new Dispatcher();

    private EventRecord record;

    public static Dispatcher getInstance() {
        return instance;
    }

    public final void setRecord(EventRecord record) {
        this.record = record;
    }

    // Without an EventRecord there is nowhere to send it, and it is dropped.
    public final void dispatch(Payload2 payload) {
        EventRecord target = this.record;
        if (target != null) {
            target.add(payload);
        }
    }
}

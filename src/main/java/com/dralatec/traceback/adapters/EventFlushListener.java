/*
 * Adds each generated event to the owner's generated-events list, then sends it through
 * EventRecord.sendEvent with a FlushTask that flushes the same owner.
 */
package com.dralatec.traceback.adapters;

import org.json.JSONObject;

class EventFlushListener implements EventGenerator.EventGenerateListener {

    final EventRecord owner;

    EventFlushListener(EventRecord owner) {
        this.owner = owner;
    }

    @Override
    public void onEventGenerated(JSONObject e) {
        EventRecord.getGeneratedEvents(this.owner)
                .add(e);

        EventRecord.sendEvent(this.owner, e, new FlushTask(this));
    }
}

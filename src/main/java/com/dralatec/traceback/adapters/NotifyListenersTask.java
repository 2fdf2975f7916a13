/*
 * Delivers one JSON event to every EventReceiver in a stored list when run, in list order; the raw
 * list is cast, so each element must be an EventReceiver.
 */
package com.dralatec.traceback.adapters;

import com.dralatec.traceback.SafeRunnable;

import java.util.List;

import org.json.JSONObject;

final class NotifyListenersTask extends SafeRunnable {
    NotifyListenersTask(List listeners, JSONObject e) {
        this.listeners = listeners;
        this.e = e;
    }

    @Override
    public final void safeRun() {
        for (EventReceiver listener : (List<EventReceiver>) listeners) {
            listener.onEventReceived(e);
        }
    }

    private List listeners;

    private JSONObject e;
}

package com.dralatec.traceback.adapters;

import android.app.Activity;

import org.json.JSONObject;

import java.lang.ref.WeakReference;

/**
 * Keeps the activity now in front (from resume to pause) and the last event handed to it, under its config.
 */
final class ActivityTracker {
    private final JSONObject config;
    private WeakReference<Activity> current;
    private JSONObject lastEvent;

    ActivityTracker(JSONObject config) {
        this.config = config;
    }

    final synchronized void activityResumed(Activity activity) {
        this.current = new WeakReference<>(activity);
    }

    // Only the activity in front is let go: a late pause of an older one keeps the newer.
    final synchronized void activityPaused(Activity activity) {
        if (getCurrentActivity() == activity) {
            this.current = null;
        }
    }

    final synchronized void handleEvent(JSONObject event) {
        this.lastEvent = event;
    }

    final synchronized Activity getCurrentActivity() {
        return this.current != null ? this.current.get() : null;
    }
}

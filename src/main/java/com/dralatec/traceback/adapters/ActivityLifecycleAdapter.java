package com.dralatec.traceback.adapters;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tells an {@link ActivityListener} when the app's activities start and stop; its failures are only logged.
 */
public final class ActivityLifecycleAdapter implements Application.ActivityLifecycleCallbacks {
    private final ActivityListener listener;

    ActivityLifecycleAdapter(ActivityListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        try {
            this.listener.onStart(activity);
        } catch (Throwable th) {
            Logger.logThrowable(ActivityLifecycleAdapter.class.getSimpleName(), String.valueOf(th), th);
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        try {
            this.listener.onStop(activity);
        } catch (Throwable th) {
            Logger.logThrowable(ActivityLifecycleAdapter.class.getSimpleName(), String.valueOf(th), th);
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }
}

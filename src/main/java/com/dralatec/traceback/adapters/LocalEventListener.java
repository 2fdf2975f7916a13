package com.dralatec.traceback.adapters;

import android.app.Activity;
import android.app.Application;

/**
 * Activity lifecycle callbacks of a local event, with the app coming back to and leaving the foreground.
 */
public interface LocalEventListener extends Application.ActivityLifecycleCallbacks {
    void onAppReturnedToForeground(Activity activity);

    void onAppSentToBackground(Activity activity);
}

package com.dralatec.traceback.adapters;

import android.app.Activity;

/**
 * Told when an activity of the app starts and stops.
 */
interface ActivityListener {
    void onStart(Activity activity);

    void onStop(Activity activity);
}

package com.dralatec.traceback.adapters;

/**
 * Told by a ForegroundWatcher when the watched component comes to the top and when it is gone.
 */
public interface WatcherListener {
    void onForeground();

    void onBackground();
}

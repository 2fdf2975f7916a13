package com.dralatec.traceback.adapters;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import java.util.List;

/**
 * Checks the running tasks of the host application and hands their top activity to the watcher.
 *
 * Uses ActivityManager.getRunningTasks deprecated in API 21.
 */
public final class RunningTaskWatcher
        extends ForegroundWatcher {

    public RunningTaskWatcher(Context context, WatcherListener listener) {
        super(context, listener);
    }

    @Override
    public void checkForeground() {
        List<ActivityManager.RunningTaskInfo> tasks =
                this.activityManager.getRunningTasks(10);

        for (ActivityManager.RunningTaskInfo taskInfo : tasks) {
            if (taskInfo != null &&
                    matchesPackage(taskInfo.baseActivity.getPackageName())
                    ) {
                ComponentName baseActivity = taskInfo.baseActivity;
                handleComponent(taskInfo.topActivity);
            }
        }
    }

}

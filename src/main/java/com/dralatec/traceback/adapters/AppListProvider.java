package com.dralatec.traceback.adapters;

import android.content.pm.ApplicationInfo;

import java.util.List;

/**
 * Gives the applications installed on the device.
 */
final class AppListProvider {

    interface AppListListener {
        void onAppList(List<ApplicationInfo> list);
    }
}

/*
 * Treats the first argument as a View and asks the agent from MatchOptions whether that view is
 * visible.
 */
package com.dralatec.traceback.adapters;

import android.view.View;

import java.util.List;

public final class ViewVisibilityChecker extends AdBaseRequest {
    public static boolean isVisible(MatchOptions opts, List<Object> args) {
        return opts.getAgent().isViewVisible(getArg(args, 0, View.class));
    }
}

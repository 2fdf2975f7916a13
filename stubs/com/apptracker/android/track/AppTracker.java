// Stand-in for the outside SDK class com.apptracker.android.track.AppTracker (ad services are not rebuilt; it only lets the project's code load and run).
package com.apptracker.android.track;

public class AppTracker {
}

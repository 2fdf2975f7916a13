// Stand-in for the outside SDK class com.flurry.android.FlurryAgent (ad services are not rebuilt; it only lets the project's code load and run).
package com.flurry.android;

public class FlurryAgent {
}

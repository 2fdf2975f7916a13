// Stand-in for the outside SDK class com.inneractive.api.ads.sdk.InneractiveAdManager (ad services are not rebuilt; it only lets the project's code load and run).
package com.inneractive.api.ads.sdk;

public class InneractiveAdManager {
}

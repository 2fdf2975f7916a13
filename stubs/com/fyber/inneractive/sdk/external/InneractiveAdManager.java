// Stand-in for the outside SDK class com.fyber.inneractive.sdk.external.InneractiveAdManager (ad services are not rebuilt; it only lets the project's code load and run).
package com.fyber.inneractive.sdk.external;

public class InneractiveAdManager {
}

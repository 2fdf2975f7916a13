// Stand-in for the outside SDK class com.heyzap.sdk.ads.HeyzapAds (ad services are not rebuilt; it only lets the project's code load and run).
package com.heyzap.sdk.ads;

public class HeyzapAds {
}

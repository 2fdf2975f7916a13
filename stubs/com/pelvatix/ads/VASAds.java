// Stand-in for the outside SDK class com.pelvatix.ads.VASAds (ad services are not rebuilt; it only lets the project's code load and run).
package com.pelvatix.ads;

public class VASAds {
}

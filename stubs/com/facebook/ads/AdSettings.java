// Stand-in for the outside SDK class com.facebook.ads.AdSettings (ad services are not rebuilt; it only lets the project's code load and run).
package com.facebook.ads;

public class AdSettings {
}

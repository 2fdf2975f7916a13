// Stand-in for the outside SDK class com.inmobi.ads.InMobiInterstitial (ad services are not rebuilt; it only lets the project's code load and run).
package com.inmobi.ads;

public class InMobiInterstitial {
	public interface InterstitialAdListener2 {
	}
}

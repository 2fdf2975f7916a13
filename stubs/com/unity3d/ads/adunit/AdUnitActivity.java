// Stand-in for the outside SDK class com.unity3d.ads.adunit.AdUnitActivity (ad services are not rebuilt; it only lets the project's code load and run).
package com.unity3d.ads.adunit;

public class AdUnitActivity {
}

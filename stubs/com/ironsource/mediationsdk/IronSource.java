// Stand-in for the outside SDK class com.ironsource.mediationsdk.IronSource (ad services are not rebuilt; it only lets the project's code load and run).
package com.ironsource.mediationsdk;

public class IronSource {
}

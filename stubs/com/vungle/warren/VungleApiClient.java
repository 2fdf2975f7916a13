// Stand-in for the outside SDK class com.vungle.warren.VungleApiClient (ad services are not rebuilt; it only lets the project's code load and run).
package com.vungle.warren;

public class VungleApiClient {
}

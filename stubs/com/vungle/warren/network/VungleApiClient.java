// Stand-in for the outside SDK class com.vungle.warren.network.VungleApiClient (ad services are not rebuilt; it only lets the project's code load and run).
package com.vungle.warren.network;

public class VungleApiClient {
}

// Stand-in for the outside SDK class com.applovin.sdk.AppLovinSdk (ad services are not rebuilt; it only lets the project's code load and run).
package com.applovin.sdk;

public class AppLovinSdk {
}

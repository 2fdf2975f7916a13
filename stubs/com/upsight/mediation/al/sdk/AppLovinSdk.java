// Stand-in for the outside SDK class com.upsight.mediation.al.sdk.AppLovinSdk (ad services are not rebuilt; it only lets the project's code load and run).
package com.upsight.mediation.al.sdk;

public class AppLovinSdk {
}

// Stand-in for the outside SDK class com.bytedance.sdk.openadsdk.TTAdSdk (ad services are not rebuilt; it only lets the project's code load and run).
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {
}

// Stand-in for the outside SDK class com.inmobi.sdk.InMobiSdk (ad services are not rebuilt; it only lets the project's code load and run).
package com.inmobi.sdk;

public class InMobiSdk {
}

// Stand-in for the outside SDK class com.youappi.sdk.YouAPPi (ad services are not rebuilt; it only lets the project's code load and run).
package com.youappi.sdk;

public class YouAPPi {
}

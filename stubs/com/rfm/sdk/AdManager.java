// Stand-in for the outside SDK class com.rfm.sdk.AdManager (ad services are not rebuilt; it only lets the project's code load and run).
package com.rfm.sdk;

public class AdManager {
}

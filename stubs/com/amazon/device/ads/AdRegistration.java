// Stand-in for the outside SDK class com.amazon.device.ads.AdRegistration (ad services are not rebuilt; it only lets the project's code load and run).
package com.amazon.device.ads;

public class AdRegistration {
}

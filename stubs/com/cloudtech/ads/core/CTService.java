// Stand-in for the outside SDK class com.cloudtech.ads.core.CTService (ad services are not rebuilt; it only lets the project's code load and run).
package com.cloudtech.ads.core;

public class CTService {
}

// Stand-in for the outside SDK class com.mobfox.sdk.logging.MobFoxReport (ad services are not rebuilt; it only lets the project's code load and run).
package com.mobfox.sdk.logging;

public class MobFoxReport {
}

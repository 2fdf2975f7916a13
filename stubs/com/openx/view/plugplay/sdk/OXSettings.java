// Stand-in for the outside SDK class com.openx.view.plugplay.sdk.OXSettings (ad services are not rebuilt; it only lets the project's code load and run).
package com.openx.view.plugplay.sdk;

public class OXSettings {
}

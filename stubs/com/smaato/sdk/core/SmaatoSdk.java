// Stand-in for the outside SDK class com.smaato.sdk.core.SmaatoSdk (ad services are not rebuilt; it only lets the project's code load and run).
package com.smaato.sdk.core;

public class SmaatoSdk {
}

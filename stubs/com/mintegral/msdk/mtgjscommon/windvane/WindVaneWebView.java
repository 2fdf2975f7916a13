// Stand-in for the outside SDK class com.mintegral.msdk.mtgjscommon.windvane.WindVaneWebView (ad services are not rebuilt; it only lets the project's code load and run).
package com.mintegral.msdk.mtgjscommon.windvane;

public class WindVaneWebView {
}

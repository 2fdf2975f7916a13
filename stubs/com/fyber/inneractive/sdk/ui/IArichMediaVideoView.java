// Stand-in for the outside SDK class com.fyber.inneractive.sdk.ui.IArichMediaVideoView (ad services are not rebuilt; it only lets the project's code load and run).
package com.fyber.inneractive.sdk.ui;

public class IArichMediaVideoView {
	public interface BaseVideoViewListener {
	}
}

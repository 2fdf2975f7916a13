// Stand-in for the outside SDK interface com.mintegral.msdk.videocommon.callback.ResourceCallback (ad services are not rebuilt; it only lets the project's code load and run).
package com.mintegral.msdk.videocommon.callback;

public interface ResourceCallback {
}

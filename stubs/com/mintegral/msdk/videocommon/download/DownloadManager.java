// Stand-in for the outside SDK class com.mintegral.msdk.videocommon.download.DownloadManager (ad services are not rebuilt; it only lets the project's code load and run).
package com.mintegral.msdk.videocommon.download;

public class DownloadManager {
	private static final DownloadManager instance = new DownloadManager();

	public static DownloadManager getInstance() {
		return instance;
	}

	// Nothing is downloaded here, so no resource has a local path.
	public String getResourcePath(String url) {
		return null;
	}
}

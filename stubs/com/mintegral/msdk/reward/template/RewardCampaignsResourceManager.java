// Stand-in for the outside SDK class com.mintegral.msdk.reward.template.RewardCampaignsResourceManager (ad services are not rebuilt; it only lets the project's code load and run).
package com.mintegral.msdk.reward.template;

import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.mtgjscommon.windvane.WindVaneWebView;
import com.mintegral.msdk.videocommon.callback.ResourceCallback;

import java.util.List;

public class RewardCampaignsResourceManager {
	public PreloadListener preloadListener;

	public void preloadTemplate(boolean preloadVideo, WindVaneWebView webView, String templateUrl, int flags, CampaignEx campaign,
			List campaigns, String resourcePath, String unitId, ResourceCallback callback, String extra, PreloadListener listener) {
	}

	public interface PreloadListener {
	}
}

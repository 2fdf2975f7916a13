package com.mintegral.msdk.reward.template;

import static org.junit.Assert.assertArrayEquals;

import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.mtgjscommon.windvane.WindVaneWebView;
import com.mintegral.msdk.videocommon.callback.ResourceCallback;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TemplatePreloadTaskTest {

	@Test
	public void handsItsArgumentsToTheManagerInPlace() {
		final Object[][] got = new Object[1][];
		RewardCampaignsResourceManager manager = new RewardCampaignsResourceManager() {
			@Override
			public void preloadTemplate(boolean preloadVideo, WindVaneWebView webView, String templateUrl, int flags, CampaignEx campaign,
					List campaigns, String resourcePath, String unitId, ResourceCallback callback, String extra, PreloadListener listener) {
				got[0] = new Object[] {preloadVideo, webView, templateUrl, flags, campaign, campaigns, resourcePath, unitId, callback, extra, listener};
			}
		};
		manager.preloadListener = new RewardCampaignsResourceManager.PreloadListener() {
		};
		final CampaignEx.RewardTemplateMode mode = new CampaignEx.RewardTemplateMode() {
			@Override
			public String getUrl() {
				return "template-url";
			}
		};
		CampaignEx campaign = new CampaignEx() {
			@Override
			public RewardTemplateMode getRewardTemplateMode() {
				return mode;
			}
		};
		WindVaneWebView webView = new WindVaneWebView();
		List campaigns = Collections.singletonList(campaign);
		ResourceCallback callback = new ResourceCallback() {
		};

		new TemplatePreloadTask(manager, true, webView, campaign, campaigns, "unit-id", callback, "extra").run();

		// The stand-in DownloadManager has no downloaded resource, so the resource path is null.
		assertArrayEquals(new Object[] {true, webView, "template-url", 0, campaign, campaigns, null, "unit-id", callback, "extra",
				manager.preloadListener}, got[0]);
	}
}

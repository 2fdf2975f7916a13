package com.mintegral.msdk.reward.template;

import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.base.utils.LogUtil;
import com.mintegral.msdk.mtgjscommon.windvane.WindVaneWebView;
import com.mintegral.msdk.videocommon.callback.ResourceCallback;
import com.mintegral.msdk.videocommon.download.DownloadManager;

import java.util.List;

final class TemplatePreloadTask
  implements Runnable
{
  final boolean flag;
  final CampaignEx campaign;
  final List campaigns;
  final RewardCampaignsResourceManager  manager;
  final ResourceCallback callback;
  final String extra;
  
  /**
   * Arguments are stored by position, so callers must pass them in this order: the web view third,
   * the campaign fourth, the campaign list fifth, and the unit id sixth.
   */
  TemplatePreloadTask(RewardCampaignsResourceManager template_manager, boolean preload_video, WindVaneWebView template_campaignex, CampaignEx campaigns_list, List unitId, String resource_callback_extra, ResourceCallback obj, String template_preload)
  {
    this.manager = template_manager;
    this .flag = preload_video;
    this .webView = template_campaignex;
    this .campaign = campaigns_list;
    this .campaigns = unitId;
    this .unitId = resource_callback_extra;
    this .callback = obj;
    this .extra = template_preload;
  }
  
  final WindVaneWebView webView;
  
  @Override
  public final void run()
  {
    LogUtil.log("RewardCampaignsResourceManager_test", "开始预加载播放模板 55");
    // The campaign and its reward template mode must be non-null when this runs. Their URL is used
    // twice: once as the template address and once to look up the downloaded local resource path.
    manager.preloadTemplate(this.flag, this.webView, this.campaign.getRewardTemplateMode().getUrl(), 0, this.campaign, this.campaigns, DownloadManager.getInstance().getResourcePath(this.campaign.getRewardTemplateMode().getUrl()), this.unitId, this.callback, this.extra, manager.preloadListener);
  }
  
  final String unitId;
}

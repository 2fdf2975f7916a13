// Stand-in for the outside SDK class com.mintegral.msdk.base.entity.CampaignEx (ad services are not rebuilt; it only lets the project's code load and run).
package com.mintegral.msdk.base.entity;

public class CampaignEx {
	public RewardTemplateMode getRewardTemplateMode() {
		return null;
	}

	public static class RewardTemplateMode {
		public String getUrl() {
			return null;
		}
	}
}

package com.torbevo.kalaok.widget;

/**
 * 分享统计：分享了什么（type 和 contentId），分享到哪里（channel）。
 * 分享成功后通过 EventBus 发出，收到的页面上报 addShareRecord。
 */
public class ShareStatistics {

	/**
	 * 分享的内容类型；getType() 是上报的 type
	 */
	public enum EShareType {
		CoverDetail, PKShakeShare, InviteOutterFriend, CompetitionActivitiesDetail, KTVDetail, KTVActivity;

		public String getType() {
			return name();
		}
	}

	/**
	 * 分享渠道；getChannel() 是上报的 channel
	 */
	public enum EShareChannel {
		WX, FCircle, QQ, SINA_WEIBO, SMS;

		public String getChannel() {
			return name();
		}
	}

	public EShareType type;
	public EShareChannel channel;
	/** 分享对象的编号，上报为 targetCode */
	public String contentId;

	public ShareStatistics(EShareType type) {
		this.type = type;
	}
}

/*
 * Plain holder of two share strings, a banner and share content, set and read through their
 * accessors.
 */
package com.iflytek.req.factory.bean;

/**
 * Texts for sharing a shake PK.
 */
public class PkShakeShareEntity {

	private String banner;
	private String shareContent;

	public String getBanner() {
		return banner;
	}

	public void setBanner(String banner) {
		this.banner = banner;
	}

	public String getShareContent() {
		return shareContent;
	}

	public void setShareContent(String shareContent) {
		this.shareContent = shareContent;
	}
}

/*
 * Carries invite data: a key, text info, a URL, an image, an InviteWXContentBean form of the info,
 * and a share description. Each is a private field with a getter and setter.
 */
package com.iflytek.req.factory.bean;

import com.iflytek.utils.json.Jsonable;

public class InviteKeyBean implements Jsonable  {
    private String invitekey;
    private String inviteInfo;
    private String inviteUrl;
    private String inviteImage;
    private InviteWXContentBean inviteInfo2;
    private String shareInviteDesc;

	public String getInvitekey() {
		return invitekey;
	}

	public void setInvitekey(String invitekey) {
		this.invitekey = invitekey;
	}

	public String getInviteInfo() {
		return inviteInfo;
	}

	public void setInviteInfo(String inviteInfo) {
		this.inviteInfo = inviteInfo;
	}

	public InviteWXContentBean getInviteInfo2() {
		return inviteInfo2;
	}

	public void setInviteInfo2(InviteWXContentBean inviteInfo2) {
		this.inviteInfo2 = inviteInfo2;
	}

	public String getInviteUrl() {
		return inviteUrl;
	}

	public void setInviteUrl(String inviteUrl) {
		this.inviteUrl = inviteUrl;
	}

	/**
	 * Unlike the other getters, this one turns null into an empty string, so callers get a
	 * non-null value even when no image was set.
	 */
	public String getInviteImage() {
		return inviteImage == null ? "" : inviteImage;
	}

	public void setInviteImage(String inviteImage) {
		this.inviteImage = inviteImage;
	}

	public String getShareInviteDesc() {
		return shareInviteDesc;
	}

	public void setShareInviteDesc(String shareInviteDesc) {
		this.shareInviteDesc = shareInviteDesc;
	}
	
}

package com.iflytek.req.factory.bean;

/**
 * Title and text of the invitation shared to WeChat.
 */
public class InviteWXContentBean {

	private String title;
	private String content;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}

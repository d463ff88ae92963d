package com.iflytek.req.factory.bean;

/**
 * Result of following or unfollowing a user.
 */
public class FollowRes {

	/** The relation after the change, e.g. "FOLLOW" or "BOTH". */
	private String type;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}

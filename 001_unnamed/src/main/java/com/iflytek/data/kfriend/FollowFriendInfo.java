package com.iflytek.data.kfriend;

/**
 * Relation to a user after following or unfollowing him.
 */
public class FollowFriendInfo {

	/** "FOLLOW", "BOTH" and so on. */
	public String type;
}

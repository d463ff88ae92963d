package com.torbevo.kalaok.entitys;

/**
 * The user's message settings.
 */
public class UserSettingInfo {

	/** Who may send messages to the user; 0 is the default. */
	public int msgRcvOpt;
	/** Who may add the user to groups; 0 is the default. */
	public int groupJoinOpt;
}

package com.torbevo.kalaok.entitys;

/**
 * Decrypted content of a push message, e.g. "followed" when someone follows the user.
 */
public class PushMsgData {

	public String msgid;
	public String type;
	public int user_id;
	public String username;
	/** Null when the push carries no time. */
	public Long timestamp;
}

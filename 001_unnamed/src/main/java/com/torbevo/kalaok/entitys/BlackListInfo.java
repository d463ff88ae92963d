package com.torbevo.kalaok.entitys;

/**
 * A user on the current user's block list.
 */
public class BlackListInfo {

	public String uid;
	public String username;
	public String avatar;
}

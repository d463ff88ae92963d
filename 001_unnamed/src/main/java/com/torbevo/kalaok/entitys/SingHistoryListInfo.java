package com.torbevo.kalaok.entitys;

/**
 * One singer in a room's singing history.
 */
public class SingHistoryListInfo {

	public int uid;
	public String avatar;
}

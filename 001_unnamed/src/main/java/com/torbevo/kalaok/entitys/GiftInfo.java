package com.torbevo.kalaok.entitys;

/**
 * A gift that can be sent to the room, and its price in K coins.
 */
public class GiftInfo {

	public int gid;
	public String name;
	public String pic;
	public int kCoin;
}

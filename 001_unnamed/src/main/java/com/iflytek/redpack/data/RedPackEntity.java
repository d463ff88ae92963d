package com.iflytek.redpack.data;

/**
 * A red pack in the user's list.
 */
public class RedPackEntity {

	public String title;
	public String ktvLogo;
	public String deadline;
}

package com.torbevo.kalaok.entitys;

import java.io.Serializable;

/**
 * Another user as lists, chats and profile pages show them.
 */
public class KtvPersosnInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	public int uid;
	public String username;
	public String avatar;
	/** Birthday in seconds since 1970; 0 when unknown. */
	public long birthday;
	public int sex;
	public String sign;
	/** Filled in locally from birthday. */
	public String age;
	public String constellation;

	/** Relation to the current user: "FOLLOW", "BOTH" and so on. */
	public String type;
	/** Distance text. */
	public String range;
	/** Time of the last location update. */
	public long gisUpdate;
	/** 1 when the user is not in a KTV room. */
	public int isOutKtv;
	/** Place in a ranking list. */
	public int position;

	public int exp;
	public int kCoin;
	public int fans;
	public int follow;
	public int photoCount;
	public int worksCount;
}

package com.iflytek.data.action;

/**
 * A singer's place in a contest's ranking.
 */
public class ContestRankEntity {

	public int rank;
	public int uid;
	public String username;
	public String avatar;
	public int sex;
	/** Seconds since 1970; 0 when unknown. */
	public long birthday;
	public String songName;
	public float score;
}

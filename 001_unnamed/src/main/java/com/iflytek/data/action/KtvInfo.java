package com.iflytek.data.action;

/**
 * A KTV taking part in a contest.
 */
public class KtvInfo {

	public int ktvId;
	public String ktvCode;
	public String ktvName;
	/** Picture of the KTV. */
	public String url;
}

package com.iflytek.data.action;

/**
 * A singing contest in the contest list.
 */
public class ContestListEntity {

	public String contestNo;
	public String contestName;
	public String titleFigure;
	public String ktvCode;
	public String ktvName;
	public String validityTime;
	/** 1 when the contest is running. */
	public int state;
}

package com.torbevo.kalaok.entitys;

/**
 * A discount or event offered by a KTV.
 */
public class NearbyDiscountInfo {

	public int id;
	/** 0 opens url as a web page, 1 is a red pack. */
	public int type;
	public String title;
	public String pic;
	public String url;
	public String ktvName;
	/** Start and end in seconds since 1970. */
	public long beginTime;
	public long endTime;
	/** Start date text, filled in locally. */
	public String actionTime;
}

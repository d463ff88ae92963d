package com.torbevo.kalaok.entitys;

/**
 * One visit in the user's KTV foot marks, with what the user did there. The counts come as text.
 */
public class FootMarkInfo {

	public String ktvName;
	public String pic;
	/** Seconds since 1970. */
	public long date;
	public String song;
	public String receiveGift;
	public String sendGift;
	public String strength;
	public String popularity;
}

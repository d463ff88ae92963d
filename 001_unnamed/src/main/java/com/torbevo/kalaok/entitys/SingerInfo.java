package com.torbevo.kalaok.entitys;

/**
 * A singer in the singer lists.
 */
public class SingerInfo {

	public String singerName;
	/** Photo of the singer. */
	public String pic;
}

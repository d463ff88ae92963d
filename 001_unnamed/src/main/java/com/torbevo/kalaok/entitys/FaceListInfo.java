package com.torbevo.kalaok.entitys;

/**
 * A face (expression) pack in the store list.
 */
public class FaceListInfo {

	public String eid;
	public String name;
	public String url;
	/** Set locally: 0 not downloaded, 1 downloaded, 2 downloading. */
	public int mode;
}

package com.torbevo.kalaok.entitys;

/**
 * One face (expression) picture, keyed by the code written into chat text.
 */
public class FaceDetailInfo {

	public String code;
	public String name;
	public int type;
	public String url;
	/** Picture file on the device. */
	public String localPath;
}

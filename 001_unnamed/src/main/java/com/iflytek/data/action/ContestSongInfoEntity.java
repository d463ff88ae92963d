package com.iflytek.data.action;

import com.torbevo.kalaok.entitys.SingerTextInfo;

/**
 * A song that can be sung in a contest at a KTV.
 */
public class ContestSongInfoEntity extends SingerTextInfo {

	private static final long serialVersionUID = 1L;

	public String contestCode;
	public String ktvCode;
}

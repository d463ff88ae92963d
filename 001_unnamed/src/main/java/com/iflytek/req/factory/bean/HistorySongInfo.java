/*
 * Adds a public song count field, onSongCount, to SingerTextInfo.
 */
package com.iflytek.req.factory.bean;

import com.torbevo.kalaok.entitys.SingerTextInfo;

/**
 * 历史点歌情况
 */
public class HistorySongInfo extends SingerTextInfo {
	public int onSongCount;
}

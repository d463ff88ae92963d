/*
 * Marks voice-search singer requests by always returning the fixed tag "voice_search_singer".
 */
package com.iflytek.reqsong.category;

import java.io.Serializable;

import unnamed.SongCategory;

/**
 * 选歌类型，语音搜索
 */
public class ReqVoiceSearchSingerCategory implements Serializable, SongCategory {

	@Override
	public String getReqSongCategory() {
		return "voice_search_singer";
	}
}

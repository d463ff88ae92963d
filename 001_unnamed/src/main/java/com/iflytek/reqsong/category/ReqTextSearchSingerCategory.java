/*
 * Marks text-search singer requests by always returning the fixed tag "text_search_singer".
 */
package com.iflytek.reqsong.category;

import java.io.Serializable;

import unnamed.SongCategory;

/**
 * 选歌类型，文字搜索
 */
public class ReqTextSearchSingerCategory implements Serializable, SongCategory {

	@Override
	public String getReqSongCategory() {
		return "text_search_singer";
	}
}

/*
 * Carries one url string naming the audio to play, with a getter and setter.
 */
package com.iflytek.jsnative.xmlogic;

import com.iflytek.utils.json.Jsonable;

/**
 * 要播放的音频地址（http 地址先下载）
 */
public class PlayEntity implements Jsonable {

	private String url;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}

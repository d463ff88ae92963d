/*
 * Adds only a url to the vibration data inherited from VibrationEntity, so one object carries
 * both.
 */
package com.iflytek.jsnative.xmlogic;

/**
 * 先下载（或直接用本地路径）播放 url，同时按 vibrationList 震动
 */
public class DownloadVibrationPlayEntity extends VibrationEntity {

	private String url;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}

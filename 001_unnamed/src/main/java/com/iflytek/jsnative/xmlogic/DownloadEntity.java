/*
 * Carries a single url string for a download, with a getter and setter.
 */
package com.iflytek.jsnative.xmlogic;

import com.iflytek.utils.json.Jsonable;

/**
 * 要下载的文件地址
 */
public class DownloadEntity implements Jsonable {

	private String url;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}

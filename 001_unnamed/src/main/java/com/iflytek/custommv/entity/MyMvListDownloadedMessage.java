package com.iflytek.custommv.entity;

/**
 * Posted when the list of the user's MVs has been loaded, with the result code.
 */
public class MyMvListDownloadedMessage {
	private int code;

	public MyMvListDownloadedMessage(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}

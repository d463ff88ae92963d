/*
 * Status of a stream push (started, stopped, or initial), each with a string value.
 */
package com.iflytek.xmmusic.roombinded.rtmp;

public enum EStreamStatus {
	/** 开启推流 */
	START("start"),
	/** 结束推流 */
	STOP("stop"),
	/** 初始状态 */
	NULL("null");
	
	private String status;

	EStreamStatus(String sStatus) {
		this.status = sStatus;
	}

	/**
	 * Returns the lowercase word given to the constant, such as "stop" for STOP.
	 */
	public final String getValue() {
		return status;
	}
}

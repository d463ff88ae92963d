/*
 * Checked; the message reads "code: message", e.g. "1: failed".
 */
package com.iflytek.share.renren;

/**
 * 人人网接口的错误：错误码、错误信息和原始返回
 */
public class RenrenException extends Exception {
	private static final long serialVersionUID = 1L;

	public RenrenException(int errorCode, String errorMessage, String orgResponse) {
		super(errorCode + ": " + errorMessage);
	}
}

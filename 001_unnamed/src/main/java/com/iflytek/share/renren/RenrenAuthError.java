/*
 * Unchecked; its message joins the first two arguments as "error: description", and the uri
 * argument is not stored.
 */
package com.iflytek.share.renren;

/**
 * 人人网授权失败：错误、错误描述和说明地址
 */
public class RenrenAuthError extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public RenrenAuthError(String error, String errorDescription, String errorUri) {
		super(error + ": " + errorDescription);
	}
}

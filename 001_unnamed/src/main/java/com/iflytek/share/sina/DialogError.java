/*
 * Carries a dialog failure as a Throwable with an error code and the failing URL, both read
 * through package-private getters.
 */
package com.iflytek.share.sina;

public class DialogError extends Throwable {

	private static final long serialVersionUID = 1L;

	private int mErrorCode;
	private String mFailingUrl;

	public DialogError(String message, int errorCode, String failingUrl) {
		super(message);
		mErrorCode = errorCode;
		mFailingUrl = failingUrl;
	}

	int getErrorCode() {
		return mErrorCode;
	}

	String getFailingUrl() {
		return mFailingUrl;
	}
}

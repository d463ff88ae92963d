/*
 * Receives a string result; AbsJavaScriptNativeTask exposes an instance of it to the page under
 * its callbackName.
 */
package com.iflytek.jsnative;

public interface OnResultCallback {

	/**
	 * JS的回调方法
	 */
	void onCompleteResult(String result);
}

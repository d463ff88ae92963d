/*
 * No-op OnResultCallback that discards every result it is given.
 */
package com.iflytek.jsnative;

public class DefaultResultCallback implements OnResultCallback {

	@Override
	public void onCompleteResult(String result) {
	}

}

/*
 * Holds two address strings: the phone-side shake address and the shareable H5 address. The
 * getters and setters store and return them unchanged, and null is allowed.
 */
package com.iflytek.req.factory.bean;

import com.iflytek.utils.json.Jsonable;

/**
 * 摇一摇分享地址
 */
public class ShakeShareAddrEntity implements Jsonable {
	/**
	 * 摇一摇手机版地址
	 */
	private String shakePhoneAddr;
	
	/**
	 * 摇一摇分享H5地址
	 */
	private String shareShakePhoneAddr;

	public String getShakePhoneAddr() {
		return shakePhoneAddr;
	}

	public void setShakePhoneAddr(String shakePhoneAddr) {
		this.shakePhoneAddr = shakePhoneAddr;
	}

	public String getShareShakePhoneAddr() {
		return shareShakePhoneAddr;
	}

	public void setShareShakePhoneAddr(String shareShakePhoneAddr) {
		this.shareShakePhoneAddr = shareShakePhoneAddr;
	}
}

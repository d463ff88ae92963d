/*
 * JSON result of phone binding carrying one int flag, isModUserInfo, with a plain getter and
 * setter.
 */
package com.iflytek.xmmusic.xm.login;

import com.iflytek.utils.json.Jsonable;

/**
 * @desc 手机绑定结果
 */
public class BindPhoneRes implements Jsonable {
	private int isModUserInfo;//用户信息是否需要修改

	public int getIsModUserInfo() {
		return isModUserInfo;
	}

	public void setIsModUserInfo(int isModUserInfo) {
		this.isModUserInfo = isModUserInfo;
	}
	
}

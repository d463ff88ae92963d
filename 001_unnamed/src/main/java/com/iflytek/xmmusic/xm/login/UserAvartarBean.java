/*
 * Holds one system avatar choice: its picture address, the sex it is meant for and its default
 * flag.
 */
package com.iflytek.xmmusic.xm.login;

import com.iflytek.utils.json.Jsonable;

/**
 * 可选的系统头像：图片地址、适用的性别，以及是否是该性别的默认头像
 */
public class UserAvartarBean implements Jsonable {
	private String url;
	/**
	 * The sex is an int code whose values are not defined in this class.
	 */
	private int sex;
	/** JSON 中的 default */
	private boolean defaultAvatar;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	/**
	 * Named isDefault and setDefault because default is a Java keyword and cannot be used as a
	 * field name.
	 */
	public boolean isDefault() {
		return defaultAvatar;
	}

	public void setDefault(boolean defaultAvatar) {
		this.defaultAvatar = defaultAvatar;
	}
}

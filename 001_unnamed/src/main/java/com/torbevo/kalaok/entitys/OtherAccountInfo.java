package com.torbevo.kalaok.entitys;

/**
 * A third-party account (QQ, Weibo, WeChat) the user signs in with; kept to sign in again.
 */
public class OtherAccountInfo {

	public String source;
	public String uid;
	public String nickname;
	public String sex;

	public OtherAccountInfo() {
	}

	public OtherAccountInfo(String source, String uid, String nickname, String sex) {
		this.source = source;
		this.uid = uid;
		this.nickname = nickname;
		this.sex = sex;
	}
}

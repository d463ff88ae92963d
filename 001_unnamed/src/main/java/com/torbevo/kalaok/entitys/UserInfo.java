package com.torbevo.kalaok.entitys;

import android.text.TextUtils;

import com.iflytek.req.factory.bean.UserLevelBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The signed-in user (or another user's profile) as the server sends it. A new instance is the
 * default user, uid 1, which stands for "not logged in".
 */
public class UserInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	public int uid = 1;
	public String utoken = "";
	public String username;
	public String avatar;
	/** Birthday in seconds since 1970; 0 when unknown. */
	public long birthday;
	/** 0 and 1 pick the two genders. */
	public int sex;
	public String sign;
	public String email;
	public String phone;
	public ArrayList<PhotoInfo> photos;

	public String qq_uid;
	public String sina_uid;
	public String wx_uid;

	public int exp;
	public int kCoin;
	public int fans;
	public int follow;
	public String popularity;
	public String strength;
	public UserLevelBean userLevel;
	public String hmCardId;

	/** Relation to the current user: "FOLLOW", "BOTH" and so on. */
	public String type;
	public String uType;
	/** "7" marks a temporary account. */
	public String registerType;
	/** 1 when the user still has to complete the profile. */
	public int isModUserInfo;
	public String qrCode;

	private String nameChanged;

	public boolean isDefaultUser() {
		return uid == 1;
	}

	public boolean isTempUser() {
		return "7".equals(registerType);
	}

	public boolean isBindedWX() {
		return !TextUtils.isEmpty(wx_uid);
	}

	/**
	 * Takes over the profile and counters of a freshly loaded user detail; the session's uid,
	 * token and account bindings stay as they are.
	 */
	public void updateUserDetailData(UserInfo detail) {
		if (detail == null) {
			return;
		}
		username = detail.username;
		avatar = detail.avatar;
		birthday = detail.birthday;
		sex = detail.sex;
		sign = detail.sign;
		photos = detail.photos;
		exp = detail.exp;
		kCoin = detail.kCoin;
		fans = detail.fans;
		follow = detail.follow;
		popularity = detail.popularity;
		strength = detail.strength;
		userLevel = detail.userLevel;
		hmCardId = detail.hmCardId;
	}

	public String getHmCardId() {
		return hmCardId;
	}

	public void setHmCardId(String hmCardId) {
		this.hmCardId = hmCardId;
	}

	public String getUType() {
		return uType;
	}

	public String getNameChanged() {
		return nameChanged;
	}

	public void setNameChanged(String nameChanged) {
		this.nameChanged = nameChanged;
	}
}

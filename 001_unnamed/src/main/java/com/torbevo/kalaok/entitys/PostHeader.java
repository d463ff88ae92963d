package com.torbevo.kalaok.entitys;

import android.os.Build;
import android.text.TextUtils;

import com.iflytek.xmmusic.activitys.KtvApplication;

import unnamed.KtvHelper;

/**
 * Header sent, encrypted, with every signed request: who is asking, from where and on what
 * device, plus the call's parameters in body.
 */
public class PostHeader {

	/** "1" is the default (not logged in) user. */
	public String uid = "1";
	public String utoken = "";
	public String cityCode;
	/** Last scanned room code. */
	public String qrCode;
	/** Parameters of the request being signed; null between requests. */
	public Object body;

	public String appVersion;
	public String osVersion;
	public String model;

	/**
	 * Gives a header without a user the default user, and fills in the device fields.
	 */
	public static void initHeader(PostHeader header) {
		if (TextUtils.isEmpty(header.uid)) {
			header.uid = "1";
			header.utoken = "";
		}
		setDeviceInfo(header);
	}

	/**
	 * Fills in the device fields that are still missing.
	 */
	public static void setDeviceInfo(PostHeader header) {
		if (TextUtils.isEmpty(header.appVersion)) {
			header.appVersion = KtvHelper.getAppVersionName(KtvApplication.getInstance());
		}
		if (TextUtils.isEmpty(header.osVersion)) {
			header.osVersion = Build.VERSION.RELEASE;
		}
		if (TextUtils.isEmpty(header.model)) {
			header.model = Build.MODEL;
		}
	}
}

/*
 * Parcels one access token: the constructor reads one string and writeToParcel writes one, so the
 * two stay in the same order. updateAccessToken replaces the token.
 */
package com.iflytek.share.renren;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 人人网分享的入口，保存授权令牌。人人网开放平台已关闭，这里只留下分享代码用到的部分。
 */
public class Renren implements Parcelable {

	private String accessToken;

	public Renren(Parcel in) {
		accessToken = in.readString();
	}

	public void updateAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(accessToken);
	}
}

/*
 * Nothing goes into or comes out of the parcel; describeContents returns 0, meaning no file
 * descriptors are carried.
 */
package com.iflytek.share.renren;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 人人网上传照片的返回。人人网开放平台已关闭，这里只留下分享代码用到的可序列化外形，没有字段。
 */
public class PhotoUploadResponseBean implements Parcelable {

	public PhotoUploadResponseBean(Parcel in) {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
	}
}

/*
 * Describes one photo in the album browser as a Parcelable, so implementations can be passed
 * between screens. Each attribute has a setter and a getter, and getRealPhotoUri adds the plain
 * path.
 */
package com.iflytek.browser.photobrowser;

import android.os.Parcelable;

/**
 * 相册浏览中的一张照片：编号、地址、名称、时间、大小和选中状态
 */
public interface IPhotoInfoListener extends Parcelable {

	void setPhotoId(String photoId);

	void setPhotoUri(String photoUri);

	void setPhotoName(String photoName);

	void setPhotoTime(long photoTime);

	void setPhotoSize(int size);

	/**
	 * This sets the selection flag that isSelectStatus reads back.
	 */
	void setStatus(boolean status);

	String getPhotoId();

	String getPhotoUri();

	/**
	 * 去掉 scheme 前缀后的文件路径
	 */
	String getRealPhotoUri();

	String getPhotoName();

	long getPhotoTime();

	int getPhotoSize();

	boolean isSelectStatus();
}

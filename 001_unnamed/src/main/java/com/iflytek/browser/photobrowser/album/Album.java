/*
 * Groups photos under one title for the album list, with a count stored beside them.
 */
package com.iflytek.browser.photobrowser.album;

import java.util.ArrayList;
import java.util.List;

import com.iflytek.browser.photobrowser.IPhotoInfoListener;

/**
 * 一个相册：标题、照片数和照片列表
 */
public class Album {
	private String albumTitle;
	/**
	 * albumCount is stored on its own and is not derived from labelImgList, so a caller that
	 * changes the list must set it too.
	 */
	private int albumCount;
	/**
	 * Starts as an empty list, so getLabelImgList returns non-null until setLabelImgList is given
	 * null.
	 */
	private List<IPhotoInfoListener> labelImgList = new ArrayList<IPhotoInfoListener>();

	public String getAlbumTitle() {
		return albumTitle;
	}

	public void setAlbumTitle(String albumTitle) {
		this.albumTitle = albumTitle;
	}

	public int getAlbumCount() {
		return albumCount;
	}

	public void setAlbumCount(int albumCount) {
		this.albumCount = albumCount;
	}

	public List<IPhotoInfoListener> getLabelImgList() {
		return labelImgList;
	}

	public void setLabelImgList(List<IPhotoInfoListener> labelImgList) {
		this.labelImgList = labelImgList;
	}
}

/*
 * Holds one LocalPhotoObj picked for a custom MV, with a getter and a setter and no other state.
 */
package com.iflytek.ui.custommv.item;

import com.iflytek.browser.photobrowser.LocalPhotoObj;

/**
 * 制作 MV 时选中的一张本地照片
 */
public class CustomMvPhotoObj {

	private LocalPhotoObj localPhotoObj;

	public LocalPhotoObj getLocalPhotoObj() {
		return localPhotoObj;
	}

	public void setLocalPhotoObj(LocalPhotoObj localPhotoObj) {
		this.localPhotoObj = localPhotoObj;
	}
}

/*
 * Callback pair for the photo picker; it extends Serializable so activities can pass it as an
 * Intent extra.
 */
package com.iflytek.xmmusic.ui.selectphoto;

import com.iflytek.xmmusic.activitys.AbsTitleActivity;

import java.io.Serializable;

/**
 * 选择照片回调
 */
public interface IPhotoJumpListener extends Serializable {

	void onCropPath(AbsTitleActivity activity, String path);
	
	void onClickPhoto(AbsTitleActivity activity, String pathName);
	
}

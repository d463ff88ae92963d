/*
 * Default photo-selection callback: a clicked photo's path is wrapped as a file Uri and passed to
 * EditUserPhotoUtils to start cropping, and the cropped path is ignored.
 */
package com.iflytek.xmmusic.ui.selectphoto;

import android.net.Uri;

import com.iflytek.utils.EditUserPhotoUtils;
import com.iflytek.xmmusic.activitys.AbsTitleActivity;

import java.io.File;

/**
 * 默认照片跳转
 */
public class DefaultPhotoJump implements IPhotoJumpListener {

	@Override
	public void onClickPhoto(AbsTitleActivity activity, String pathName) {
		EditUserPhotoUtils.startCropPhoto(activity, Uri.fromFile(new File(pathName)));
	}

	@Override
	public void onCropPath(AbsTitleActivity activity, String path) {
		
	}
	
}

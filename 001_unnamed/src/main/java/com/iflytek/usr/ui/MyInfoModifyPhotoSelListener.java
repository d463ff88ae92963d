/*
 * Avatar picker callback for the profile editing screen: it sends a picked photo to cropping and
 * posts the cropped path as a StringValue, which MyInfoModifyActivity receives on the event bus.
 */
package com.iflytek.usr.ui;

import android.net.Uri;

import com.iflytek.utils.EditUserPhotoUtils;
import com.iflytek.xmmusic.activitys.AbsTitleActivity;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.iflytek.xmmusic.ui.selectphoto.IPhotoJumpListener;

import java.io.File;

import unnamed.StringValue;

/**
 * 修改资料页的头像选择回调
 */
public class MyInfoModifyPhotoSelListener implements IPhotoJumpListener {
	@Override
	public void onClickPhoto(AbsTitleActivity act, String path) {
        EditUserPhotoUtils.startCrop(act, Uri.fromFile(new File(path)));
	}

	@Override
	public void onCropPath(AbsTitleActivity act, String path) {
		// Posted as StringValue, so MyInfoModifyActivity.onEventMainThread(StringValue) handles it
		// while it is registered.
		KtvApplication.getInstance().eventBus.post(new StringValue(path));
	}
}

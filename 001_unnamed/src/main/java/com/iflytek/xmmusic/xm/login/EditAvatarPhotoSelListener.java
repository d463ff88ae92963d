/*
 * Photo picker callback for avatar editing: a clicked photo's file Uri is sent to
 * EditUserPhotoUtils for cropping, and the cropped path is posted as an AvatarCropPathEvent on the
 * application event bus, where EditAvatarActivity receives it.
 */
package com.iflytek.xmmusic.xm.login;

import android.net.Uri;

import com.iflytek.utils.EditUserPhotoUtils;
import com.iflytek.xmmusic.activitys.AbsTitleActivity;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.iflytek.xmmusic.ui.selectphoto.IPhotoJumpListener;

import java.io.File;

import unnamed.AvatarCropPathEvent;

public class EditAvatarPhotoSelListener implements IPhotoJumpListener {

	@Override
	public void onClickPhoto(AbsTitleActivity activity, String pathName) {
		EditUserPhotoUtils.startCropPhoto(activity, Uri.fromFile(new File(
				pathName)));
	}

	@Override
	public void onCropPath(AbsTitleActivity activity, String path) {
		// 发送裁剪后的图片路径
		KtvApplication.getInstance().eventBus
				.post(new AvatarCropPathEvent(path));
	}

}

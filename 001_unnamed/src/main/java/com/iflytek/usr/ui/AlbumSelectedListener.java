/*
 * Photo-picker callback that sends a picked image file to cropping, then publishes the cropped
 * image's path on the application event bus wrapped in a TextHolder.
 */
package com.iflytek.usr.ui;

import android.net.Uri;

import com.iflytek.utils.EditUserPhotoUtils;
import com.iflytek.xmmusic.activitys.AbsTitleActivity;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.iflytek.xmmusic.ui.selectphoto.IPhotoJumpListener;

import java.io.File;

import unnamed.TextHolder;

public class AlbumSelectedListener implements IPhotoJumpListener {
	@Override
	public void onClickPhoto(AbsTitleActivity act, String path) {
        EditUserPhotoUtils.startCrop(act, Uri.fromFile(new File(path)));
	}

	@Override
	public void onCropPath(AbsTitleActivity act, String path) {
		// Any subscriber registered on the shared event bus for TextHolder receives this path.
		KtvApplication.getInstance().eventBus.post(new TextHolder(path));
	}
}

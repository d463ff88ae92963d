/*
 * Photo-selection callback for the picture show: on click it shows a loading dialog, evicts any
 * cached copy of the chosen file and loads it through ImageLoaderHelper with a PicLoadListener.
 * uploadFile then runs a PicUploadTask on the TaskRunner created in onClickPhoto. The public
 * fields hold the activity, the processed path and the 720 maximum dimension for those helpers to
 * read.
 */
package com.iflytek.xmmusic.ui.selectphoto;

import com.iflytek.xmmusic.R;
import com.iflytek.xmmusic.activitys.AbsTitleActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;

import unnamed.PicLoadListener;
import unnamed.PicUploadTask;
import unnamed.ImageLoaderHelper;
import unnamed.TaskRunner;

/**
 * 图片秀照片跳转
 * 
 */
public class PicShowPhotoJump implements IPhotoJumpListener {

	private final int picType = 1;
	public AbsTitleActivity activity;

	private TaskRunner<BaseResultJson> asyncTask;// 上传图片
	public String handledPicPath;
	public int maxDim;

	public PicShowPhotoJump() {
	}

	@Override
	public void onClickPhoto(AbsTitleActivity activity, String pathName) {
		this.activity = activity;

		asyncTask = new TaskRunner<BaseResultJson>();
		this.maxDim = 720;

		activity.showProgressById(R.string.loading_ellipsis);

		ImageLoaderHelper loader = ImageLoaderHelper.getInstance();
		String uri = "file://" + pathName;
		PicLoadListener loadCallback = new PicLoadListener(this);

		// Evicting first makes the loader read the file again instead of serving an earlier cached
		// copy for the same path.
		loader.removeCachedImage(uri);
		loader.loadImage(uri, R.drawable.default_cover, loadCallback);
	}

	/**
	 * Must follow onClickPhoto, which creates asyncTask; called before that, asyncTask is null and
	 * this throws NullPointerException.
	 */
	public final void uploadFile() {
		asyncTask.executeWithCallback(new PicUploadTask(this));
	}

	@Override
	public void onCropPath(AbsTitleActivity activity, String cropPath) {
	}
}

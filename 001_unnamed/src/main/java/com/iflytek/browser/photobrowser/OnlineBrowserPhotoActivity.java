package com.iflytek.browser.photobrowser;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.iflytek.xmmusic.activitys.AbsTitleRightActivity;
import com.torbevo.kalaok.entitys.PhotoInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.AlbumManager;
import unnamed.OnlinePhotoItemClickListener;
import unnamed.LoadingDialog;
import unnamed.PhotoAdapter;
import unnamed.OnlinePhotoLoadCallback;
import unnamed.PhotoLoader;

/**
 * Grid of the user's online photos. The list is filled through PhotoLoader, and a click on an item
 * is handled by OnlinePhotoItemClickListener.
 */
public class OnlineBrowserPhotoActivity extends AbsTitleRightActivity implements View.OnClickListener{
	private PhotoAdapter photoAdapter;
	private GridView photoGrid;
	private List<PhotoInfo> photoInfos;
	private LoadingDialog loadingDialog;
	
	private PhotoLoader photoLoader;


	/**
	 * Static accessors let code outside this class reach the dialog and adapter.
	 */
	public static LoadingDialog setDialog(OnlineBrowserPhotoActivity activity, LoadingDialog dialog) {
		activity.loadingDialog = dialog;
		return dialog;
	}

	public static PhotoAdapter getPhotoAdapter(OnlineBrowserPhotoActivity activity) {
		return activity.photoAdapter;
	}

	public static LoadingDialog getDialog(OnlineBrowserPhotoActivity activity) {
		return activity.loadingDialog;
	}
	
	/**
	 * Started with plain startActivity, so unlike BrowserPhotoActivity it returns no result to its
	 * caller.
	 */
	public static void start(Context context) {
		Intent intent = new Intent(context, OnlineBrowserPhotoActivity.class);
		context.startActivity(intent);
	}
	
	@Override
	protected final int getRightLayoutId() {
		return R.layout.common_right_btn_layout;
	}
	
	@Override
	protected final void initRightViews(View rightView) {

	}
	
	@Override
	protected final boolean isRightVisible() {
		return true;
	}
	
	@Override
	protected final void onRightClick() {
		// Finishes the picker screens tracked by AlbumManager. Unlike the local browser, it leaves
		// SelectedPhotos alone.
		finish();
		AlbumManager.getInstance().finishAll();
	}
	
	@Override
	protected final void initViews(View root) {
		
		// Paired with removeActivity in onDestroy, so the singleton does not hold this activity
		// after it ends.
		AlbumManager.getInstance().addActivity(this);
		photoGrid = (GridView) root.findViewById(R.id.album_grid);
		photoAdapter = new PhotoAdapter(OnlineBrowserPhotoActivity.this);
		photoGrid.setAdapter(photoAdapter);
		photoGrid.setOnItemClickListener(new OnlinePhotoItemClickListener(this));
		
		photoInfos = new ArrayList<PhotoInfo>();
		// The loader receives this new list and reports back through OnlinePhotoLoadCallback.
		photoLoader = new PhotoLoader(OnlineBrowserPhotoActivity.this, photoInfos);
		photoLoader.setCallback(new OnlinePhotoLoadCallback(this));
		
	}
	
	@Override
	protected final int getContentLayoutId() {
		return R.layout.activity_online_album_photo_browser;
	}
	
	@Override
	protected final String getTitleText() {
		return "我的照片";
	}
	
	@Override
	protected final String getPageName() {
		return "在线图片浏览界面";
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		AlbumManager.getInstance().removeActivity(this);
	}
	
	@Override
	public void onClick(View v) {
		
	}

	
}

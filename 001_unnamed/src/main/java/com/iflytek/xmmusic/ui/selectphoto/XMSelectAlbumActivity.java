/*
 * Album picker screen: it receives a serialized IPhotoJumpListener through the
 * "photoClickJumpType" extra and shows albums in a two-column AlbumBrowserView. Clicks go to
 * AlbumSelectListener and load status to AlbumLoadCallback, which reach the listener through the
 * static getJumpListener accessor. Albums already held by SelectionManager are reused; otherwise
 * RecentAlbumLoader fetches them. The right title area is hidden.
 */
package com.iflytek.xmmusic.ui.selectphoto;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.iflytek.view.photo.AlbumBrowserView;
import com.iflytek.xmmusic.R;
import com.iflytek.xmmusic.activitys.AbsTitleRightActivity;

import unnamed.ActivityStack;
import unnamed.AlbumLoadCallback;
import unnamed.AlbumSelectListener;
import unnamed.ListActionFactory;
import unnamed.RecentAlbumLoader;
import unnamed.SelectionManager;

/**
 * 选择相册页面
 */
public class XMSelectAlbumActivity extends AbsTitleRightActivity {
	private IPhotoJumpListener jumpListener;
	private AlbumBrowserView albumBrowser;

	public static IPhotoJumpListener getJumpListener(
			XMSelectAlbumActivity instance) {
		return instance.jumpListener;
	}

	@Override
	protected final int getRightLayoutId() {
		return R.layout.xm_failed;
	}

	/**
	 * A null listener is simply not attached, so initViews then reads null for it.
	 */
	public static void start(Context context, IPhotoJumpListener jumpListener) {
		Intent intent = new Intent(context, XMSelectAlbumActivity.class);
		if (jumpListener != null) {
			intent.putExtra("photoClickJumpType", jumpListener);
		}
		context.startActivity(intent);
	}

	@Override
	protected final void initRightViews(View view) {
	}

	@Override
	protected final void initViews(View view) {
		jumpListener = (IPhotoJumpListener) getIntent().getSerializableExtra(
				"photoClickJumpType");
		albumBrowser = (AlbumBrowserView) view.findViewById(R.id.albumBrowser);
		this.albumBrowser.setColumnNum(2);
		this.albumBrowser
				.setIClickDataCallbackListener(new AlbumSelectListener(this));
		this.albumBrowser
				.setIDataStatusListener(new AlbumLoadCallback(this));

		// Reuses the shared SelectionManager album list when it has entries; a null or empty list
		// falls back to a fresh RecentAlbumLoader load.
		if (SelectionManager.getInstance().albums != null
				&& SelectionManager.getInstance().albums.size() != 0) {
			albumBrowser.loadData(new ListActionFactory(SelectionManager
					.getInstance().albums));
		} else {
			albumBrowser.loadData(new RecentAlbumLoader());
		}
	}

	@Override
	protected final boolean isRightVisible() {
		return false;
	}

	@Override
	protected final int getContentLayoutId() {
		return R.layout.xm_activity_select_album;
	}

	@Override
	protected final String getTitleText() {
		return "选择相册";
	}

	@Override
	protected final void onRightClick() {
		// Finishes XMSelectPhotoActivity by class name through the activity stack, not this album
		// page.
		ActivityStack
				.getInstance()
				.finishActivity(XMSelectPhotoActivity.class.getName());
	}

	@Override
	protected final String getPageName() {
		return "相册浏览界面";
	}
}

/*
 * Shows the device's photo albums in a grid for picking pictures. `start` launches it for a
 * result, with a request code chosen from the upload type. `initViews` wires the views, reads the
 * optional multi-select limits from the intent and starts the album load through `TaskRunner`. The
 * separate listener and callback classes reach this page's private fields through the static
 * accessors. The selected-photo count lives in the shared `SelectedPhotos` singleton, so
 * `onResume` refreshes the bottom bar each time the page returns. Back and the right button both
 * finish every page `AlbumManager` tracks, and a picked image comes back through
 * `onActivityResult`.
 */
package com.iflytek.browser.photobrowser.album;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iflytek.common.entity.SupportMutilSelectObj;
import com.iflytek.utils.EditUserPhotoUtils.PhotoUploadType;
import com.iflytek.xmmusic.R;
import com.iflytek.xmmusic.activitys.AbsTitleRightActivity;

import java.util.List;

import unnamed.AlbumAdapter;
import unnamed.AlbumConfirmClickListener;
import unnamed.AlbumItemClickListener;
import unnamed.AlbumDataSource;
import unnamed.AlbumLoader;
import unnamed.AlbumManager;
import unnamed.ListItemAdapter;
import unnamed.ImageLoaderHelper;
import unnamed.KtvHelper;
import unnamed.LoadCallback;
import unnamed.LoadingDialog;
import unnamed.SelectedPhotos;
import unnamed.TaskRunner;

/**
 * 相册浏览页
 */
public class AlbumBrowserActivity extends AbsTitleRightActivity {

	private GridView gridView;
	private ListItemAdapter<AlbumAdapter> adapter;
	private LoadingDialog loadingDialog;
	/**
	 * Set and read only through the static accessors below, never directly inside this class.
	 */
	private List<Album> albums;
	private TextView countText;
	private RelativeLayout confirmLayout;
	private RelativeLayout bottomLayout;
	private TextView limitText;
	private RelativeLayout limitLayout;
	/**
	 * Null when the caller gave no multi-select limits; the limit label and the clearing of the
	 * selection in `onRightClick` both depend on it.
	 */
	private SupportMutilSelectObj multiSelectObj;

	// 供外部监听器和加载回调访问的静态方法
	public static LoadingDialog getLoadingDialog(AlbumBrowserActivity activity) {
		return activity.loadingDialog;
	}

	/**
	 * Returns the dialog it stores, so a caller can assign and use it in one expression;
	 * `setAlbums` follows the same pattern.
	 */
	public static LoadingDialog setLoadingDialog(AlbumBrowserActivity activity,
			LoadingDialog dialog) {
		activity.loadingDialog = dialog;
		return dialog;
	}

	public static List<Album> setAlbums(AlbumBrowserActivity activity,
			List<Album> albums) {
		activity.albums = albums;
		return albums;
	}

	public static List<Album> getAlbums(AlbumBrowserActivity activity) {
		return activity.albums;
	}

	public static ListItemAdapter<AlbumAdapter> getAdapter(
			AlbumBrowserActivity activity) {
		return activity.adapter;
	}

	public static SupportMutilSelectObj getMultiSelectObj(
			AlbumBrowserActivity activity) {
		return activity.multiSelectObj;
	}

	/**
	 * 启动
	 * */
	public static void start(Activity context,
			PhotoUploadType type,
			SupportMutilSelectObj isMutilSelect) {
		Intent intent = new Intent(context, AlbumBrowserActivity.class);
		intent.putExtra("type", type);
		intent.putExtra("isSupportMutilSelect", isMutilSelect);
		// Request code 1001 is used for PHOTO and 1003 for PIC_SHOW; any other type builds the
		// intent but starts nothing.
		if (type == PhotoUploadType.PHOTO) {
			context.startActivityForResult(intent, 1001);
		} else if (type == PhotoUploadType.PIC_SHOW) {
			context.startActivityForResult(intent, 1003);
		}
	}

	@Override
	protected final boolean isRightVisible() {
		return true;
	}

	@Override
	protected final String getTitleText() {
		return "\u9009\u62e9\u76f8\u518c";
	}

	@Override
	protected final String getPageName() {
		return "\u76f8\u518c\u6d4f\u89c8\u754c\u9762";
	}

	@Override
	protected final int getContentLayoutId() {
		return R.layout.brwoser_album_layout;
	}

	@Override
	protected final void initViews(View v) {

		// This registration is paired with the removal in onDestroy, so keep them matched.
		AlbumManager.getInstance().addActivity(this);
		limitLayout = (RelativeLayout) v
				.findViewById(R.id.limit_layout);
		confirmLayout = (RelativeLayout) v
				.findViewById(R.id.select_ok);
		limitText = (TextView) v.findViewById(R.id.limitDes);
		bottomLayout = (RelativeLayout) v
				.findViewById(R.id.select_ok_tip_container);
		// A missing extra leaves this null, and the limit label then keeps the visibility set in
		// the layout.
		multiSelectObj = getIntent().getParcelableExtra("isSupportMutilSelect");
		if (multiSelectObj != null) {
			// The label puts the allowed range between two fixed texts: for example, min 1 and max
			// 9 give the range "1-9".
			limitText.setText("\u652f\u6301" + multiSelectObj.getMin() + "-"
					+ multiSelectObj.getMax() + "\u5f20\u56fe\u7247");
			limitLayout.setVisibility(View.VISIBLE);
		}
		countText = (TextView) v.findViewById(R.id.select_ok_tip);
		// Shows the count already held in the shared selection, which can be non-zero when the
		// page opens.
		countText.setText(String.valueOf(SelectedPhotos.getInstance().selectedPhotos
				.size()));

		gridView = (GridView) v.findViewById(R.id.brwoser_album_gridview);

		// A fully transparent colour as the selector, so pressed grid cells draw no highlight.
		gridView.setSelector(new ColorDrawable(0));
		adapter = new ListItemAdapter<AlbumAdapter>();
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new AlbumItemClickListener(this));
		confirmLayout.setOnClickListener(new AlbumConfirmClickListener(this));

		// 加载数据
		AlbumLoader loader = new AlbumLoader();
		// The callback is attached before loading begins, so it is in place when results arrive.
		loader.callback = new LoadCallback(this);
		// Without mounted external storage nothing is loaded and the grid stays empty.
		if (KtvHelper.isExternalStorageMounted()) {
			// Marks the loader busy and posts message 0 to its handler before the data source is
			// handed to the runner.
			loader.loading = true;
			loader.handler.sendEmptyMessage(0);
			new TaskRunner<>().executeWithCallback(new AlbumDataSource(loader));
		}
	}

	@Override
	protected final void onRightClick() {
		// Closes this page, then every page `AlbumManager` tracks. The shared selection is cleared
		// only in multi-select mode.
		finish();
		AlbumManager.getInstance().finishAll();
		if (multiSelectObj != null) {
			SelectedPhotos.getInstance().clear();
		}
	}

	/**
	 * Calling this finishes the page and every screen AlbumManager tracks before it returns the
	 * base value. onKeyDown calls it on back.
	 */
	@Override
	protected final boolean hasBackButton() {
		finish();
		AlbumManager.getInstance().finishAll();
		return super.hasBackButton();
	}

	@Override
	protected final int getRightLayoutId() {
		return R.layout.common_right_btn_layout;
	}

	// 不添加右侧按钮
	@Override
	protected final void initRightViews(View v) {

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every return to the page, so the count reflects selections made on other
		// screens. An empty selection hides the whole bottom bar.
		if (SelectedPhotos.getInstance().selectedPhotos.size() <= 0) {
			bottomLayout.setVisibility(View.GONE);
		} else {
			bottomLayout.setVisibility(View.VISIBLE);
			countText.setText(String.valueOf(SelectedPhotos.getInstance().selectedPhotos
					.size()));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// On success the returned Uri is passed on as this page's own result and the page closes.
		// Other result codes are ignored and the page stays open.
		if (resultCode == Activity.RESULT_OK) {
			super.onActivityResult(requestCode, resultCode, data);
			Intent intent = new Intent();
			intent.setData(data.getData());
			setResult(RESULT_OK, intent);
			finish();
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Image loading is stopped before the page is removed from AlbumManager.
		ImageLoaderHelper.getInstance().imageLoader.stop();
		AlbumManager.getInstance().removeActivity(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 判断是否按下返回键
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Called for its effect of closing pages; its return value is ignored and
			// `super.onKeyDown` still runs.
			hasBackButton();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Touches still reach the views through `super`; its boolean result is not used.
		super.dispatchTouchEvent(event);
		// 始终返回true
		return true;
	}

}

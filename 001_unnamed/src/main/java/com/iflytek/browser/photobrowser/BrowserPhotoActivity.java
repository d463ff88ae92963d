/*
 * Shows a grid of photos so the user can pick one to upload, or several in multi-select mode. The
 * mode comes from intent extras, which handleIntent reads from both initViews and onNewIntent:
 * type, title, latest-page flag, multi-select limits and an optional photo list. When no list is
 * passed, an OfflinePhotoLoader task is run and BrowserPhotoLoadCallback is handed this activity;
 * the static helpers near the end expose its private dialog, adapter and state. In multi-select
 * mode the activity listens on the shared SelectedPhotos singleton, which drives its checkboxes
 * and selected-count badge. AlbumManager records each picker screen so they can all be finished
 * together.
 */
package com.iflytek.browser.photobrowser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iflytek.browser.photobrowser.album.AlbumBrowserActivity;
import com.iflytek.common.entity.SupportMutilSelectObj;
import com.iflytek.ui.UploadPicActivity;
import com.iflytek.utils.EditUserPhotoUtils;
import com.iflytek.utils.EditUserPhotoUtils.PhotoUploadType;
import com.iflytek.xmmusic.activitys.AbsTitleRightActivity;
import com.torbevo.kalaok.utils.Const;
import com.torbevo.kalaok.views.WindowHintView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.ClickListener;
import unnamed.FaceUtils;
import unnamed.ImageLoaderHelper;
import unnamed.BrowserPhotoItemClickListener;
import unnamed.KtvHelper;
import unnamed.LoadingDialog;
import unnamed.Logger;
import unnamed.PhotoAdapter;
import unnamed.PhotoSelectListener;
import unnamed.TaskRunner;
import unnamed.BrowserPhotoLoadCallback;
import unnamed.UploadRunnable;
import unnamed.OfflinePhotoLoader;
import unnamed.ViewHolder;
import unnamed.AlbumManager;
import unnamed.SelectedPhotos;

public class BrowserPhotoActivity extends AbsTitleRightActivity implements
		android.view.View.OnClickListener, PhotoSelectListener {
	/**
	 * Shown in place of the grid when the photo list is null or empty.
	 */
	private WindowHintView emptyHint;
	private LoadingDialog loadingDialog;
	private GridView photoGrid;
	private Button onlineButton;
	private Button localButton;
	private RelativeLayout clickLayout;
	private RelativeLayout selectedLayout;
	private TextView selectedCountText;
	private RelativeLayout hintLayout;
	private TextView hintText;
	
	/**
	 * Replaced with a new adapter on every call to showPhotos.
	 */
	private PhotoAdapter photoAdapter;
	private PhotoUploadType uploadType;
	/**
	 * Taken from the "data" extra; null makes handleIntent load photos from the device instead.
	 */
	private ArrayList<? extends Parcelable> photoList;
	/**
	 * Non-null means multi-select mode and carries the min and max counts; null means single pick.
	 */
	private SupportMutilSelectObj multiSelectObj;
	private String title;
	/**
	 * From the "isLatestPage" extra, defaulting to true; decides what back and onDestroy do.
	 */
	private boolean latestPage;
	
	
	public static String selectPhotoSetKey = "select_photo_set";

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

	/**
	 * Finishes the picker screens tracked by AlbumManager. The SelectedPhotos singleton is cleared
	 * only in multi-select mode.
	 */
	@Override
	protected final void onRightClick() {
		finish();
		AlbumManager.getInstance().finishAll();
		
		if(multiSelectObj != null){
			SelectedPhotos.getInstance().clear();
		}
	}

	@Override
	protected final void initViews(View root) {
		
		// Paired with removeActivity in onDestroy; both must stay, or the singleton keeps a
		// reference to a finished activity.
		AlbumManager.getInstance().addActivity(this);
		
		emptyHint = (WindowHintView) root.findViewById(R.id.common_hint);
		onlineButton = (Button) root.findViewById(R.id.online_photo);
		localButton = (Button) root.findViewById(R.id.local_photo);
		clickLayout = (RelativeLayout) root.findViewById(R.id.layout_ok_btn);
		hintLayout = (RelativeLayout) root.findViewById(R.id.bottom_hint_function);
		hintText = (TextView) root.findViewById(R.id.hint_text);
		selectedLayout = (RelativeLayout) root.findViewById(R.id.selected_picture_count_layout);
		selectedCountText = (TextView) root.findViewById(R.id.selected_picture_count);
		
		onlineButton.setOnClickListener(this);
		localButton.setOnClickListener(this);
			
		photoGrid = (GridView) root.findViewById(R.id.album_grid);
		// A transparent selector removes the grid's default press highlight.
		photoGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
		
		// Must run after the buttons, hint views and grid are found, because it hides buttons,
		// sets hint text and may set the grid adapter.
		handleIntent(getIntent());


		photoGrid.setOnItemClickListener(new BrowserPhotoItemClickListener(this));

		clickLayout.setOnClickListener(new ClickListener(this));
		
		if(multiSelectObj != null){
			SelectedPhotos selectedPhotos = SelectedPhotos.getInstance();
			// The contains check keeps this activity from being registered twice, which would
			// deliver each selection callback twice.
			if(!selectedPhotos.listeners.contains(this)){
				selectedPhotos.listeners.add(this);
			}
			
			new StringBuilder("IPhotoMgrListener size: ").append(selectedPhotos.listeners.size());
			Logger.error();
		}
		
	}

	@Override
	protected final int getContentLayoutId() {
		return R.layout.activity_album_browser_photo;
	}

	@Override
	protected final String getTitleText() {
		return title;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Any showing loading dialog is dismissed when state is saved, so it is not left open over
		// the saved activity.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		
		// Unregisters from SelectedPhotos, matching the registration in initViews, so the
		// singleton stops calling into a destroyed activity.
		if(multiSelectObj != null){
			SelectedPhotos selectedPhotos = SelectedPhotos.getInstance();
			if(selectedPhotos.listeners.contains(this)){
				selectedPhotos.listeners.remove(this);
			}
			
			new StringBuilder("IPhotoMgrListener size: ").append(selectedPhotos.listeners.size());
			Logger.error();
		}
		
		AlbumManager.getInstance().removeActivity(this);
		// Stops the shared image loader's work for this screen.
		ImageLoaderHelper.getInstance().imageLoader.stop();
		
		// Only the latest-photos page finishes the screens tracked by AlbumManager when destroyed.
		if(latestPage){
			AlbumManager.getInstance().finishAll();
		}
		
	}

	@Override
	public void onClick(View v) {
		// The online button opens the online photo browser; the local button starts
		// KtvHelper.takePhoto.
		if (v == onlineButton) {
			OnlineBrowserPhotoActivity.start(BrowserPhotoActivity.this);
		} else if (v == localButton) {
			KtvHelper.takePhoto(this);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK is handled; cancelled or failed results are ignored.
		if (resultCode == RESULT_OK) {
			super.onActivityResult(requestCode, resultCode, data);
			// Request code 1000 is treated as a captured picture written to Const.transientDir
			// plus "userPhoto.jpg".
			if (requestCode == 1000) {
				// For PHOTO uploads the picture goes to cropping; for any other type it goes
				// straight to the upload screen with its file URI.
				if (null != this.uploadType && this.uploadType == PhotoUploadType.PHOTO) {
					EditUserPhotoUtils.prepare();
					EditUserPhotoUtils.startCrop(this, Uri.parse("file:///"+Const.transientDir+"userPhoto.jpg"));
				} else {
					UploadPicActivity.startWithPath(this, "file:///"+Const.transientDir+"userPhoto.jpg", 0);
				}
			} else {
				// Any other request code passes the result's data URI back to this activity's
				// caller and closes it.
				Intent intent = new Intent();
				intent.setData(data.getData());
				setResult(RESULT_OK, intent);
				finish();
			}
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// hasBackButton runs for its side effect: on the latest page it opens the album
			// browser. Its return value is not used, and super.onKeyDown still runs.
			hasBackButton();
		}
		
		return super.onKeyDown(keyCode, event);
	}
	
	
	/**
	 * After the base call, on the latest page it opens AlbumBrowserActivity with the same upload
	 * type and multi-select object and returns true; on any other page it returns false.
	 */
	@Override
	protected boolean hasBackButton() {
		super.hasBackButton();
		
		if(latestPage){
			AlbumBrowserActivity.start(BrowserPhotoActivity.this, uploadType, multiSelectObj);
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * Packs the mode into extras and starts this activity for a result: request 1001 for PHOTO,
	 * 1003 for PIC_SHOW. Any other type starts nothing.
	 */
	public static void start(final Activity activity, final PhotoUploadType type, final List<IPhotoInfoListener> list, final String title, final boolean latestPage, final SupportMutilSelectObj supportMutilSelectObj) {
		final Intent intent = new Intent((Context)activity, (Class)BrowserPhotoActivity.class);
		if(supportMutilSelectObj != null){
			// In multi-select mode an existing instance is brought forward and gets the new intent
			// through onNewIntent instead of a second instance being made.
			intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		}
		intent.putExtra("type", (Serializable)type);
		intent.putExtra("title", title);
		intent.putExtra("isLatestPage", latestPage);
		intent.putExtra("isSupportMutilSelect", (Parcelable)supportMutilSelectObj);
		final Bundle extras = new Bundle();
		// The list must be an ArrayList or null, or this cast throws; null leads handleIntent to
		// load photos from the device.
		extras.putParcelableArrayList("data", (ArrayList<? extends Parcelable>)list);
		intent.putExtras(extras);
		if (type == PhotoUploadType.PHOTO) {
			activity.startActivityForResult(intent, 1001);
		}
		else if (type == PhotoUploadType.PIC_SHOW) {
			activity.startActivityForResult(intent, 1003);
		}
	}
	
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		handleIntent(intent);
	}

	private void handleIntent(Intent intent){
		// Defaults to true, so an intent without this extra is treated as the latest-photos page.
		latestPage = intent.getBooleanExtra("isLatestPage", true);
		multiSelectObj = intent.getParcelableExtra("isSupportMutilSelect");
		
		uploadType = (PhotoUploadType) intent
				.getSerializableExtra("type");
		
		// PHOTO uploads hide the online photo option.
		if (this.uploadType == PhotoUploadType.PHOTO) {
			this.onlineButton.setVisibility(View.GONE);
		}
		
		if(multiSelectObj != null){
			SelectedPhotos.getInstance();
			// Pushes the limits into SelectedPhotos and shows them in the hint; for example min 1
			// and max 9 give "支持1-9张图片".
			SelectedPhotos.setLimits(multiSelectObj.getMin(), multiSelectObj.getMax());
			this.onlineButton.setVisibility(View.GONE);
			this.localButton.setVisibility(View.GONE);
			hintText.setText("支持"+ multiSelectObj.getMin() +"-"+multiSelectObj.getMax()+"张图片");
			hintLayout.setVisibility(View.VISIBLE);
		}
		title = intent.getStringExtra("title");
		// Falls back to the fixed latest-photos title when no title is passed.
		if(title == null){
			title = "最近照片";
		}
		
		setTitleText(title);
		
		photoList =  intent.getExtras().getParcelableArrayList("data");
		// With no list passed, photos are loaded from the device only if external storage is
		// mounted; otherwise nothing is loaded.
		if (null == photoList) {
			final OfflinePhotoLoader task = new OfflinePhotoLoader();
			task.callback = new BrowserPhotoLoadCallback(this);
			if (KtvHelper.isExternalStorageMounted()) {
				// The task is marked as loading, and message 0 is sent to its handler before the
				// runner executes it.
				task.loading = true;
				task.handler.sendEmptyMessage(0);
				new TaskRunner<>().executeWithCallback(new UploadRunnable(task));				
			}
		} else {
			showPhotos((List)this.photoList);
		}
		
	}
	
	private void showPhotos(final List<IPhotoInfoListener> list) {
		photoAdapter = new PhotoAdapter(this, list);
		// Checkbox edit mode is on only in multi-select mode.
		photoAdapter.editMode = (multiSelectObj != null);
		photoGrid.setAdapter(photoAdapter);
		// A non-empty list shows the grid; a null or empty list hides it and shows the empty hint.
		if (list != null && list.size() != 0) {
			this.emptyHint.setVisibility(View.GONE);
			this.photoGrid.setVisibility(View.VISIBLE);
			
		} else {
			this.emptyHint.setVisibility(View.VISIBLE);
			this.photoGrid.setVisibility(View.GONE);
			this.emptyHint.showHint(BrowserPhotoActivity.class, 0, 0, 100, 0);		
		}
	}
	
	/**
	 * These static accessors let code that holds a reference to this activity read or replace its
	 * private dialog, adapter, mode and photo list.
	 */
	public static LoadingDialog getDialog(BrowserPhotoActivity activity) {
		return activity.loadingDialog;
	}

	public static LoadingDialog setDialog(BrowserPhotoActivity activity,LoadingDialog newDialog) {
		activity.loadingDialog = newDialog;
		return activity.loadingDialog;
	}

	/**
	 * Rebuilds the adapter from the given list and switches between grid and empty hint.
	 */
	public static void loadPhotos(BrowserPhotoActivity activity,List list) {
		activity.showPhotos(list);
	}

	public static SupportMutilSelectObj getMultiSelectObj(BrowserPhotoActivity activity) {
		return activity.multiSelectObj;
	}

	public static PhotoUploadType getUploadType(BrowserPhotoActivity activity) {
		return activity.uploadType;
	}

	public static PhotoAdapter getPhotoAdapter(BrowserPhotoActivity activity) {
		return activity.photoAdapter;
	}

	
	@Override
	protected final String getPageName() {
		return "本地照片浏览界面";
	}

	/**
	 * Shows the limit message and unchecks the item in both the model and its checkbox. With first
	 * visible position 12, position 15 gives child index 3; a negative index means the item is
	 * above the visible rows, so nothing is changed.
	 */
	@Override
	public final void onLimitReached(int position, String message) {
		FaceUtils.showToast(message);
		
		// grid children only cover the visible rows
		int childIndex = position - photoGrid.getFirstVisiblePosition();
		if(childIndex >= 0){
			
			photoAdapter.getPhoto(position).setStatus(false);
			((ViewHolder)photoGrid.getChildAt(childIndex).getTag()).checkBox.setChecked(false);
		}
	}
	/**
	 * Marks the item selected in the model and its visible checkbox, then refreshes the count
	 * badge from SelectedPhotos.
	 */
	@Override
	public final void onItemSelected(int position) {
		
		int childIndex = position - photoGrid.getFirstVisiblePosition();
		if(childIndex >= 0){
			photoAdapter.getPhoto(position).setStatus(true);
			((ViewHolder)photoGrid.getChildAt(childIndex).getTag()).checkBox.setChecked(true);
			
			// A count of zero hides the badge; otherwise it is shown with the current count.
			if(SelectedPhotos.getInstance().selectedPhotos.size() <= 0){
				this.selectedLayout.setVisibility(View.GONE);
			}else{
				this.selectedLayout.setVisibility(View.VISIBLE);
				this.selectedCountText.setText(String.valueOf(SelectedPhotos.getInstance().selectedPhotos.size()));
			}
			
			
		}
	}
	@Override
	public final void onItemRemoved(int position) {
		
		int childIndex = position - photoGrid.getFirstVisiblePosition();
		if(childIndex >= 0){
			photoAdapter.getPhoto(position).setStatus(false);
			((ViewHolder)photoGrid.getChildAt(childIndex).getTag()).checkBox.setChecked(false);
			
			if(SelectedPhotos.getInstance().selectedPhotos.size() <= 0){
				this.selectedLayout.setVisibility(View.GONE);
			}else{
				this.selectedLayout.setVisibility(View.VISIBLE);
				this.selectedCountText.setText(String.valueOf(SelectedPhotos.getInstance().selectedPhotos.size()));
			}
		}
		
	}
	
	/**
	 * Refreshes the badge from the shared SelectedPhotos singleton, whose count may have changed
	 * on other screens while this one was in the background.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if(SelectedPhotos.getInstance().selectedPhotos.size() <= 0){
			this.selectedLayout.setVisibility(View.GONE);
		}else{
			this.selectedLayout.setVisibility(View.VISIBLE);
			this.selectedCountText.setText(String.valueOf(SelectedPhotos.getInstance().selectedPhotos.size()));
		}
	}
	
}

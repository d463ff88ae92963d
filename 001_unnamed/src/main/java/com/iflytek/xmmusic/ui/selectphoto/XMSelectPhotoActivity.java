/*
 * Photo picker screen: it reads the title, an optional album tag and a serialized
 * IPhotoJumpListener from the Intent, clears SelectionManager's selection unless an album tag is
 * present, then asks SelectionManager for the current album's photos through
 * PhotoPickerListCallback. Clicks and load status on the photo browser go to
 * PhotoPickerClickListener and PhotoLoadCallback, which reach this page through the static
 * accessors. Camera and crop results arrive in onActivityResult and are forwarded to the listener:
 * request 1000 passes the camera photo path to onClickPhoto, and request 1002 passes the crop path
 * to onCropPath and closes the page.
 */
package com.iflytek.xmmusic.ui.selectphoto;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.iflytek.utils.EditUserPhotoUtils;
import com.iflytek.view.photo.DefaultDisplayPhotoBrowserView;
import com.iflytek.xmmusic.R;
import com.iflytek.xmmusic.activitys.AbsTitleRightActivity;
import com.torbevo.kalaok.views.HintView;

import unnamed.BaseItem;
import unnamed.KtvHelper;
import unnamed.ListResultListener;
import unnamed.LoadingDialog;
import unnamed.OnPhotoClickListener;
import unnamed.PhotoPickerClickListener;
import unnamed.PhotoPickerListCallback;
import unnamed.PhotoLoadCallback;
import unnamed.SelectionManager;

/**
 * 选择照片页面
 */
public class XMSelectPhotoActivity extends AbsTitleRightActivity {
	private IPhotoJumpListener jumpListener;
	private DefaultDisplayPhotoBrowserView photoBrowser;
	private String titleName;
	private HintView hintView;
	
	@Override
	protected final int getRightLayoutId() {
		return R.layout.xm_failed;
	}

	public static void start(Context context, String titleName,
			IPhotoJumpListener jumpListener, String albumTag) {
		Intent intent = new Intent(context, XMSelectPhotoActivity.class);
		intent.putExtra("titleName", titleName);
		// initViews only tests this extra for null, so any non-null albumTag stops the selection
		// reset.
		if (albumTag != null) {
			intent.putExtra("albumTag", "albumTag");
		}
		if (jumpListener != null) {
			intent.putExtra("photoClickJumpType", jumpListener);
		}
		context.startActivity(intent);
	}

	/**
	 * Overload with no album tag, so the selection set is cleared when the page opens.
	 */
	public static void start(Context context, String titleName,
			IPhotoJumpListener jumpListener) {
		XMSelectPhotoActivity.start(context, titleName, jumpListener, null);
	}

	/**
	 * Field initializers run before initViews, so both listeners already exist when they are
	 * attached to the browser.
	 */
	private OnPhotoClickListener<BaseItem> clickCallback = 
			new PhotoPickerClickListener(this);
	private ListResultListener statusListener = 
			new PhotoLoadCallback(this);

	@Override
	protected final void initRightViews(View view) {
		((TextView) view.findViewById(R.id.right_txt)).setText("相册");
	}

	@Override
	protected final void initViews(View view) {
		// 若从储存空间（拍照或者相册）不存在跳过，否则为相册跳进来，不清空。
		if (getIntent().getStringExtra("albumTag") == null) {
			// 清空选择图片集合
			SelectionManager.getInstance().commit();
		}
		titleName = getIntent().getStringExtra("titleName");
		jumpListener = (IPhotoJumpListener) getIntent().getSerializableExtra(
				"photoClickJumpType");
		photoBrowser = (DefaultDisplayPhotoBrowserView) view
				.findViewById(R.id.BrowserPhotoView);
		hintView = (HintView) view.findViewById(R.id.search_empty);
		this.photoBrowser.setIClickDataCallbackListener(clickCallback);
		this.photoBrowser.setIDataStatusListener(statusListener);
		// 获取图片列表数据
		SelectionManager.getInstance().withCurrentAlbum(
				new PhotoPickerListCallback(this));
	}

	@Override
	protected final boolean isRightVisible() {
		return true;
	}

	@Override
	protected final int getContentLayoutId() {
		return R.layout.xm_activity_select_photo;
	}

	@Override
	protected final String getTitleText() {
		// Falls back to the fixed title when titleName is null or empty, as when
		// EditAvatarActivity passes null.
		return KtvHelper.isNullOrEmpty(titleName) ? "选择照片" : titleName;
	}

	@Override
	protected final void onRightClick() {
		// Hands the same listener to the album page so a photo reached through an album still
		// triggers these callbacks.
		XMSelectAlbumActivity.start(this, jumpListener);
	}

	@Override
	protected final String getPageName() {
		return "选择照片";
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results are ignored for both request codes.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 1000) {//拍照后打开裁剪功能
				if (jumpListener != null) {
					jumpListener.onClickPhoto(this, EditUserPhotoUtils
							.getInstance().cameraPhotoPath);
				}

			}
			if (requestCode == 1002) {// 裁剪后返回照片路径
				if (jumpListener != null) {
					jumpListener.onCropPath(this, EditUserPhotoUtils
							.getInstance().cropPhotoPath);
				}
				// The page closes after a crop result whether or not a listener is set.
				finish();
			}
		}
	}

	/**
	 * Swaps the photo grid for the empty hint by hiding the browser.
	 */
	public static void showEmptyHint(XMSelectPhotoActivity instance) {
		instance.hintView.showEmpty();
		instance.photoBrowser.setVisibility(View.GONE);
	}

	public static IPhotoJumpListener getJumpListener(
			XMSelectPhotoActivity instance) {
		return instance.jumpListener;
	}

	public static DefaultDisplayPhotoBrowserView getPhotoBrowser(
			XMSelectPhotoActivity instance) {
		return instance.photoBrowser;
	}

	/**
	 * Called when the user cancels the progress dialog (ActivityCancelListener): pending photo
	 * loading is cancelled and the page closes.
	 */
	@Override
	public final void onProgressDialogCreated(LoadingDialog loadingDialog) {
		super.onProgressDialogCreated(loadingDialog);
		// Stops the browser's pending photo loading before the page finishes.
		this.photoBrowser.photoLoader.onHide();
		this.finish();
	}
}

/*
 * A titled screen that shows a grid of already-uploaded photos, with a right-hand title button
 * that returns the collected photo list to the caller. initViews builds the adapter and an empty
 * photo list and hands that same list to a PhotoLoader. The loader's callback works on this
 * activity through the static accessors. onRightClick puts the list into the launching intent
 * under EXTRA_SET_KEY and finishes with RESULT_OK.
 */
package com.iflytek.ui.custommv;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.GridView;

import com.iflytek.xmmusic.activitys.AbsTitleRightActivity;
import com.torbevo.kalaok.entitys.PhotoInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.AlreadyUploadCallback;
import unnamed.ListItemAdapter;
import unnamed.LoadingDialog;
import unnamed.OnlinePhotoItem;
import unnamed.PhotoLoader;

/**
 * 已上传照片集
 * 
 */
public class AlreadyUploadActivity extends AbsTitleRightActivity {

	private GridView gridView;
	private ListItemAdapter<OnlinePhotoItem> adapter;
	private PhotoLoader uploadManager;
	private LoadingDialog progressDialog2;
	private List<PhotoInfo> photos;
	
	/**
	 * 用来保存已选中的图片集的key
	 */
	public static String EXTRA_SET_KEY = "alreadyupload_set";

	public static LoadingDialog getProgressDialog(AlreadyUploadActivity activity) {
		return activity.progressDialog2;
	}

	public static void setProgressDialog(AlreadyUploadActivity activity, LoadingDialog dialog) {
		activity.progressDialog2 = dialog;
	}

	public static ListItemAdapter<OnlinePhotoItem> getAdapter(AlreadyUploadActivity activity) {
		return activity.adapter;
	}
	
	@Override
	protected final int getRightLayoutId() {
		return R.layout.title_right_btn_static;
	}

	@Override
	protected final void initRightViews(View rightview) {
		
	}

	@Override
	protected final void onRightClick() {
		
		Intent intent = getIntent();
		// The cast relies on photos being the ArrayList created in initViews. Because getIntent()
		// is reused, the result also carries the launching intent's original extras.
		intent.putParcelableArrayListExtra(EXTRA_SET_KEY, (ArrayList<? extends Parcelable>) photos);
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	protected final void initViews(View containView) {
		
		gridView = (GridView) containView.findViewById(R.id.gv_user_photoset);
		adapter = new ListItemAdapter<OnlinePhotoItem>();
		gridView.setAdapter(adapter);
		
		photos  = new ArrayList<PhotoInfo>();
		// The loader receives the same list instance that onRightClick later returns, so any
		// change it makes to the list is what the caller receives.
		uploadManager = new PhotoLoader(this, photos);
		uploadManager.setCallback(new AlreadyUploadCallback(this));
	}
	
	@Override
	protected final int getContentLayoutId() {
		return R.layout.dialog_user_photoset_select;
	}

	@Override
	protected final String getTitleText() {
		return "已上传照片";
	}

	@Override
	protected final boolean isRightVisible() {
		return true;
	}
	
	@Override
	protected final String getPageName() {
		return "已上传照片";
	}
}

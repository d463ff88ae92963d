/*
 * Runs the custom-MV photo picker. onCreate builds a PhotoGridModel holding only the add cell,
 * initViews finds the buttons and grid, initParams binds a PhotoGridAdapter over the model's item
 * list, and initListeners hooks one SelectPhotoClickListener to back and upload; initParams needs
 * both the model and the grid, so it must run after the other two. onActivityResult chains a
 * camera or album result into a crop, and a finished crop into an add-or-cancel dialog. cropCount,
 * raised before each crop, gives every crop file its own name.
 */
package com.iflytek.ui.custommv;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.iflytek.browser.photobrowser.LocalPhotoObj;
import com.iflytek.utils.EditUserPhotoUtils;
import com.iflytek.xmmusic.R;
import com.iflytek.xmmusic.activitys.BaseActivity;
import com.torbevo.kalaok.adapter.DragMessage;
import com.torbevo.kalaok.entitys.ImgPhotoBean;
import com.torbevo.kalaok.utils.Const;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.AddPhotoClickListener;
import unnamed.DeleteCropFileClickListener;
import unnamed.ImageLoaderHelper;
import unnamed.PhotoGridModel;
import unnamed.PhotoPickNoOpListener;
import unnamed.PhotoSourceChooserListener;
import unnamed.SelectPhotoClickListener;

/**
 * 自制 MV 选照片：从相机、相册或已上传的照片中取图，裁剪后加入照片网格。
 * 网格的最后一格是“添加”格。
 */
public class SelectPhotoActivity extends BaseActivity {

	/**
	 * 网格变化后更新选择状态：有照片时可以继续
	 */
	public final class PhotoSelector {
		/**
		 * Redraws the grid from the model's current items, so change the items before calling;
		 * listAdapter is null until initParams has run.
		 */
		public void refresh(SelectPhotoActivity activity, List<DragMessage> selected) {
			activity.photoGridModel.listAdapter.notifyDataSetChanged();
		}
	}

	private View backButton;
	private View uploadButton;
	private GridView photoGrid;
	private PhotoGridModel photoGridModel;
	private PhotoSelector photoSelector;
	/** 每次裁剪用新的文件名，避免覆盖已加入网格的照片 */
	private int cropCount;

	/**
	 * These static getters give code outside the class access to private fields.
	 */
	public static View getBackButton(SelectPhotoActivity activity) {
		return activity.backButton;
	}

	public static View getUploadButton(SelectPhotoActivity activity) {
		return activity.uploadButton;
	}

	/**
	 * The suffix is cropCount as text, e.g. "2" after two crops; the crop path built from it must
	 * match the one used when the crop was started.
	 */
	public static String getCropFileSuffix(SelectPhotoActivity activity) {
		return String.valueOf(activity.cropCount);
	}

	public static PhotoGridModel getPhotoGridModel(SelectPhotoActivity activity) {
		return activity.photoGridModel;
	}

	public static PhotoSelector getPhotoSelector(SelectPhotoActivity activity) {
		return activity.photoSelector;
	}

	/**
	 * Returns the model's live list, add cell included, not a copy.
	 */
	public static List<DragMessage> getSelectedPhotos(SelectPhotoActivity activity) {
		return activity.photoGridModel.items;
	}

	/**
	 * 除“添加”格外至少有一张照片
	 */
	public static boolean hasSelectedPhotos(SelectPhotoActivity activity) {
		// Size 1 means only the add cell, so this is false on a fresh grid; two photos plus the
		// add cell give size 3 and true.
		return activity.photoGridModel.items.size() > 1;
	}

	/**
	 * 选择照片来源：0 拍照，1 手机相册，2 已上传的照片
	 */
	public static void showPhotoSourceChooser(final SelectPhotoActivity activity) {
		new AlertDialog.Builder(activity)
				.setItems(new String[] { "拍照", "从手机相册选择", "已上传的照片" }, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The tapped index goes straight through as which, so reordering the
						// labels above changes what each choice does.
						new PhotoSourceChooserListener(activity).onClick(null, which);
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						new PhotoPickNoOpListener(activity).onClick(null, which);
					}
				})
				.show();
	}

	@Override
	public void onCreate() {
		setContentView(R.layout.select_photo_layout);
		photoGridModel = new PhotoGridModel();
		// The list starts with only the add cell, so a fresh grid shows one cell.
		photoGridModel.items = new ArrayList<DragMessage>();
		ImgPhotoBean addCell = new ImgPhotoBean();
		addCell.photo = R.drawable.ic_addpic;
		photoGridModel.items.add(addCell);
		photoSelector = new PhotoSelector();
	}

	@Override
	public void initViews() {
		backButton = findViewById(R.id.head_bt_back);
		uploadButton = findViewById(R.id.upload_photo);
		photoGrid = (GridView) findViewById(R.id.photo_grid);
	}

	@Override
	public void initParams() {
		// The adapter is kept on the model so PhotoSelector.refresh can reach it.
		photoGridModel.listAdapter = new PhotoGridAdapter();
		photoGrid.setAdapter(photoGridModel.listAdapter);
	}

	@Override
	public void initListeners() {
		// One listener instance serves both buttons; each add cell made in getView gets a new one.
		SelectPhotoClickListener listener = new SelectPhotoClickListener(this);
		backButton.setOnClickListener(listener);
		uploadButton.setOnClickListener(listener);
	}

	@Override
	public String getTagForSunFlower() {
		return "自制MV选择照片";
	}

	private String getCropPath() {
		// The counter goes after the extension: with cropCount 3 the path ends in
		// "mvCropBuf.jpg3".
		return Const.transientDir + "mvCropBuf.jpg" + getCropFileSuffix(this);
	}

	/**
	 * Camera and album results go to a 4:3 crop; a finished crop asks whether to add it.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results are dropped for every request code, so a cancelled crop
		// shows no dialog.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		// Camera result: the photo is taken from mvPhoto.jpg in transientDir rather than from the
		// intent, then cropped to 4:3.
		if (requestCode == 1000) {
			// Raised before startCrop so getCropPath gives a new name: 2 becomes 3 and the crop
			// writes "mvCropBuf.jpg3", leaving the earlier crop file in place.
			cropCount++;
			EditUserPhotoUtils.startCrop(this, Uri.fromFile(new File(Const.transientDir + "mvPhoto.jpg")),
					getCropPath(), 800, 4, 3);
		} else if (requestCode == 1001 && data != null && data.getData() != null) {
			// Album result: reached only with a non-null intent carrying a uri; otherwise nothing
			// happens and cropCount is unchanged.
			cropCount++;
			EditUserPhotoUtils.startCrop(this, data.getData(), getCropPath(), 800, 4, 3);
		} else if (requestCode == 1002 && new File(getCropPath()).exists()) {
			// A crop result counts only if a file exists at the current crop path; a crop that
			// wrote nothing shows no dialog.
			new AlertDialog.Builder(this).setMessage("添加这张照片吗？")
					.setPositiveButton("添加", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							new AddPhotoClickListener(SelectPhotoActivity.this).onClick(null, which);
						}
					})
					.setNegativeButton("取消", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							new DeleteCropFileClickListener(SelectPhotoActivity.this).onClick(null, which);
						}
					})
					.show();
		}
	}

	/**
	 * Shows each photo of the grid; the "add" cell shows its drawable.
	 */
	private final class PhotoGridAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return photoGridModel.items.size();
		}

		@Override
		public Object getItem(int position) {
			return photoGridModel.items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled view is reused only when it is an ImageView; anything else is replaced by
			// a new one.
			ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(SelectPhotoActivity.this);
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// A recycled view may have been the add cell, so its listener and clickable state are
			// cleared before a photo cell is drawn into it.
			image.setOnClickListener(null);
			image.setClickable(false);
			ImgPhotoBean bean = (ImgPhotoBean) photoGridModel.items.get(position);
			// A nonzero drawable id marks the add cell, which alone gets a click listener; other
			// cells are drawn from their local photo path.
			if (bean.photo != 0) {
				image.setImageResource(bean.photo);
				image.setOnClickListener(new SelectPhotoClickListener(SelectPhotoActivity.this));
			} else if (bean.mCustomMvPhotoObj != null && bean.mCustomMvPhotoObj.getLocalPhotoObj() != null) {
				LocalPhotoObj photo = bean.mCustomMvPhotoObj.getLocalPhotoObj();
				ImageLoaderHelper.getInstance().displayImage("file://" + photo.getImagePath(), image, R.drawable.ic_addpic);
			}
			return image;
		}
	}
}

/*
 * A process-wide singleton drives the photo flow. A chooser dialog starts the camera or the album.
 * handleActivityResult routes the returned request codes: camera and album results go to a square
 * crop written to cropPhotoPath, while a finished crop or a pick from the photo browser sets
 * tempFilePath and asks the user whether to upload. uploadPhoto posts that file with the user's
 * uid, token and upload type, and stores the reply, the parsed photo and the decoded bitmap in
 * uploadResult. The activity and upload type are kept on the instance between steps, so results
 * are ignored until a call has set the activity.
 */
package com.iflytek.utils;

import java.io.File;
import java.io.IOException;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.iflytek.req.factory.bean.UploadPhotoRes;
import com.iflytek.utils.json.FastJson;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.PhotoInfo;
import com.torbevo.kalaok.utils.Const;

import unnamed.AlbumPickerOption;
import unnamed.DeleteTempFileClickListener;
import unnamed.KtvHelper;
import unnamed.LoadingDialog;
import unnamed.MultipartRequest;
import unnamed.PhotoUploadListener;
import unnamed.PhotoUploadResult;
import unnamed.ShareChooserDialog;
import unnamed.UploadClickListener;
import unnamed.UserSession;

/**
 * 选择、拍摄、裁剪并上传用户照片（头像、相册照片、上墙图片）
 *
 * <p>Request codes: 1000 camera, 1001 album, 1002 crop, 1003 picture chosen in the photo
 * browser.
 */
public class EditUserPhotoUtils {

	/**
	 * 上传类型，getContext() 是上传时 type 字段的值
	 */
	public enum PhotoUploadType {
		/**
		 * Each constant's string is sent as the "type" form field of the upload.
		 */
		AVATAR("avatar"), PHOTO("photo"), PIC_SHOW("picShow"), BIG_PIC_SHOW("bigPicShow");

		private String context;

		PhotoUploadType(String context) {
			this.context = context;
		}

		public String getContext() {
			return context;
		}
	}

	private static final int REQUEST_CAMERA = 1000;
	private static final int REQUEST_ALBUM = 1001;
	private static final int REQUEST_CROP = 1002;
	private static final int REQUEST_BROWSER = 1003;

	/**
	 * Created lazily by getInstance and shared by every caller in the process.
	 */
	private static EditUserPhotoUtils instance;

	/**
	 * These public fields are shared with the dialog and upload listeners, each of which is given
	 * this instance.
	 */
	public Activity activity;
	public LoadingDialog loadingDialog;
	public boolean uploading;
	public PhotoUploadResult uploadResult;
	/** 待上传的文件 */
	public String tempFilePath;
	/** 拍照保存的文件 */
	public String cameraPhotoPath = Const.transientDir + "userPhoto.jpg";
	/** 裁剪输出的文件 */
	public String cropPhotoPath = Const.transientDir + "userPhotoCrop.jpg";

	/**
	 * Stays PHOTO until choosePhoto or handleActivityResult sets another type.
	 */
	private PhotoUploadType uploadType = PhotoUploadType.PHOTO;

	private EditUserPhotoUtils() {
	}

	/**
	 * Synchronized so that concurrent first calls cannot create two instances.
	 */
	public static synchronized EditUserPhotoUtils getInstance() {
		if (instance == null) {
			instance = new EditUserPhotoUtils();
		}
		return instance;
	}

	/**
	 * 弹出相册/拍照选择框
	 */
	public void choosePhoto(Activity activity, PhotoUploadType type) {
		// Stored so that later results and dialogs use this activity.
		this.activity = activity;
		this.uploadType = type;
		new ShareChooserDialog(activity, new AlbumPickerOption(this)).show();
	}

	/**
	 * Same as choosePhoto, as are handleResult, startCropPhoto and cropPhoto for their own
	 * targets.
	 */
	public void startEdit(Activity activity, PhotoUploadType type) {
		choosePhoto(activity, type);
	}

	/**
	 * 处理拍照、相册、裁剪的返回结果；裁剪完成后询问是否上传
	 */
	public void handleActivityResult(int requestCode, int resultCode, Intent data,
			PhotoUploadType type, PhotoUploadListener listener) {
		// Cancelled results are ignored, as are results that arrive before any call has stored an
		// activity. The caller's type replaces the stored one.
		if (resultCode != Activity.RESULT_OK || activity == null) {
			return;
		}
		uploadType = type;
		switch (requestCode) {
		case REQUEST_CAMERA:
			// takePhoto told the camera to write to cameraPhotoPath, so the crop reads that file
			// rather than the intent's data.
			startCrop(activity, Uri.fromFile(new File(cameraPhotoPath)));
			break;
		case REQUEST_ALBUM:
			// The album returns the picked image's URI in the intent. A result without one is
			// ignored.
			if (data != null && data.getData() != null) {
				startCrop(activity, data.getData());
			}
			break;
		case REQUEST_CROP:
			// The crop was told to write to cropPhotoPath, so that file is the one to upload.
			tempFilePath = cropPhotoPath;
			confirmUpload(listener);
			break;
		case REQUEST_BROWSER:
			if (data != null && data.getData() != null) {
				// getFilePath gives null when the URI cannot be resolved to a path, and then no
				// upload dialog is shown.
				tempFilePath = getFilePath(activity, data.getData());
				if (tempFilePath != null) {
					confirmUpload(listener);
				}
			}
			break;
		default:
			break;
		}
	}

	public void handleResult(int requestCode, int resultCode, Intent data,
			PhotoUploadType type, PhotoUploadListener listener) {
		handleActivityResult(requestCode, resultCode, data, type, listener);
	}

	private void confirmUpload(PhotoUploadListener listener) {
		// Skips the dialog when the activity is already finishing.
		if (activity.isFinishing()) {
			return;
		}
		// Confirming goes to UploadClickListener with the caller's listener. Cancelling goes to
		// DeleteTempFileClickListener.
		KtvHelper.showDialogFull(activity, "确定上传这张照片吗？", "", "上传", "取消",
				new UploadClickListener(this, listener), new DeleteTempFileClickListener(this));
	}

	/**
	 * 在后台线程上传 tempFilePath，结果放在 uploadResult
	 *
	 * @return 服务端返回成功码时为 true
	 */
	public boolean uploadPhoto() {
		// A new result object is made on every call, including calls that fail early.
		uploadResult = new PhotoUploadResult(this);
		File file = new File(tempFilePath);
		// A missing file returns false before any network work.
		if (!file.exists()) {
			return false;
		}
		BaseResultJson result = null;
		MultipartRequest request = new MultipartRequest();
		request.addFile("image", file);
		request.addField("uid", UserSession.postHeader.uid);
		request.addField("utoken", UserSession.postHeader.utoken);
		request.addField("type", uploadType.getContext());
		try {
			byte[] data = request.upload(Const.uploadUrl);
			if (data != null) {
				// An IOException or JSONException is printed and leaves result null, and null then
				// returns false below.
				result = JSON.parseObject(new String(data), BaseResultJson.class);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		uploadResult.result = result;
		// Only code 100 counts as success. Any other code still leaves the reply in
		// uploadResult.result.
		if (result == null || result.code != 100) {
			return false;
		}
		// For an avatar, a non-empty picture URL in the body replaces the current user's avatar.
		// For a photo, the body is parsed into PhotoInfo, which is null if parsing fails. The two
		// picture-show types parse nothing.
		if (uploadType == PhotoUploadType.AVATAR) {
			UploadPhotoRes res = FastJson.parseObject(result.body, UploadPhotoRes.class);
			if (res != null && KtvHelper.hasLength(res.getPic())) {
				UserSession.currentUser.avatar = res.getPic();
			}
		} else if (uploadType == PhotoUploadType.PHOTO) {
			uploadResult.photoInfo = FastJson.parseObject(result.body, PhotoInfo.class);
		}
		// Decoded from the local file, not from the server. The bitmap may be null if decoding
		// fails.
		uploadResult.bitmap = BitmapFactory.decodeFile(tempFilePath);
		return true;
	}

	/**
	 * 确保临时目录存在，并删掉上次裁剪的文件
	 */
	public static void prepare() {
		// Creates the transient directory if needed and deletes the previous crop output before
		// each capture or crop.
		File dir = new File(Const.transientDir);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		File crop = new File(getInstance().cropPhotoPath);
		if (crop.exists()) {
			crop.delete();
		}
	}

	/**
	 * 拍照，照片存到 cameraPhotoPath
	 */
	public static void takePhoto(Activity activity) {
		// Also stores the activity, so the camera's result is not skipped by handleActivityResult.
		prepare();
		EditUserPhotoUtils utils = getInstance();
		utils.activity = activity;
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(utils.cameraPhotoPath)));
		activity.startActivityForResult(intent, REQUEST_CAMERA);
	}

	/**
	 * 裁剪成正方形，输出到 cropPhotoPath
	 */
	public static void startCrop(Activity activity, Uri uri) {
		prepare();
		EditUserPhotoUtils utils = getInstance();
		utils.activity = activity;
		startCrop(activity, uri, utils.cropPhotoPath, 300, 1, 1);
	}

	/**
	 * 按 aspectX:aspectY 裁剪，宽为 size，输出到 target
	 */
	public static void startCrop(Activity activity, Uri uri, String target, int size,
			int aspectX, int aspectY) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", aspectX);
		intent.putExtra("aspectY", aspectY);
		intent.putExtra("outputX", size);
		// Output height is size * aspectY / aspectX in integer math. For example, size 300 at 1:1
		// gives 300x300, and at 4:3 gives 300 * 3 / 4 = 225.
		intent.putExtra("outputY", size * aspectY / aspectX);
		intent.putExtra("scale", true);
		// With return-data false, the cropped image is written to the EXTRA_OUTPUT file instead of
		// being returned in the intent.
		intent.putExtra("return-data", false);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(target)));
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		activity.startActivityForResult(intent, REQUEST_CROP);
	}

	public static void startCropPhoto(Activity activity, Uri uri) {
		startCrop(activity, uri);
	}

	public static void cropPhoto(Activity activity, Uri uri) {
		startCrop(activity, uri);
	}

	private static String getFilePath(Activity activity, Uri uri) {
		// File URIs give their path directly. Other URIs are looked up in the MediaStore DATA
		// column, and a null or empty cursor gives null.
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		String path = null;
		Cursor cursor = activity.getContentResolver().query(uri,
				new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				path = cursor.getString(0);
			}
			// The cursor is closed once the first row has been read.
			cursor.close();
		}
		return path;
	}
}

/*
 * Avatar editing screen: it loads the default avatar list with UserAvatarListRequest, shows a
 * sex-matched default in the large avatar view, and lets the user pick from the grid or crop their
 * own photo through XMSelectPhotoActivity and EditAvatarPhotoSelListener. A cropped photo returns
 * as an AvatarCropPathEvent on the application event bus, registered in initViews and unregistered
 * in onDestroy. Pressing complete sends the profile request and, if a file is set, the avatar
 * upload, each tracked by its own AvatarUploadState. onSubmitComplete waits until both are
 * finished, then opens the WeChat binding page and returns RESULT_OK.
 */
package com.iflytek.xmmusic.xm.login;

import android.app.Activity;
import android.graphics.Color;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.iflytek.utils.json.FastJson;
import com.iflytek.xmmusic.R;
import com.iflytek.xmmusic.activitys.AbsTitleRightActivity;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.iflytek.xmmusic.ui.selectphoto.XMSelectPhotoActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.UserInfo;

import java.io.File;
import java.util.List;

import unnamed.AppUtils;
import unnamed.AvatarAdapter;
import unnamed.AvatarImageListener;
import unnamed.AvatarItemClickListener;
import unnamed.AvatarLoadCallback;
import unnamed.EditAvatarUploadCallback;
import unnamed.AvatarUploadState;
import unnamed.ListItemAdapter;
import unnamed.CompleteProfileRequest;
import unnamed.FaceUtils;
import unnamed.ImageLoaderHelper;
import unnamed.KtvHelper;
import unnamed.PhotoUploader;
import unnamed.ProfileSubmitCallback;
import unnamed.AvatarCropPathEvent;
import unnamed.UserAvatarListRequest;

/**
 * @desc 修改头像
 */
public class EditAvatarActivity extends AbsTitleRightActivity implements
		View.OnClickListener {
	private GridView avatarGrid;
	private ImageView avatarView;
	private ListItemAdapter<AvatarAdapter> avatarAdapter;
	private UserInfo userInfo;
	private AvatarUploadState avatarUploadState;
	private AvatarUploadState infoUploadState;
	/**
	 * Avatar image to upload; while null, submitting sends only the profile request.
	 */
	private File avatarFile = null;

	/**
	 * @desc 进入当前页面
	 */
	public static void start(Activity activity, UserInfo userInfo,
			int requestCode) {
		Intent intent = new Intent(activity, EditAvatarActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("user_info_key", userInfo);
		intent.putExtras(bundle);
		activity.startActivityForResult(intent, requestCode);
	}

	@Override
	protected final void initViews(View view) {
		userInfo = (UserInfo) getIntent().getExtras().getSerializable(
				"user_info_key");
		avatarView = (ImageView) view.findViewById(R.id.avatar);

		avatarAdapter = new ListItemAdapter<AvatarAdapter>();
		avatarGrid = (GridView) view.findViewById(R.id.avatarGrid);
		avatarGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
		avatarGrid.setOnItemClickListener(new AvatarItemClickListener(this));
		avatarGrid.setAdapter(avatarAdapter);
		view.findViewById(R.id.completeBtn).setOnClickListener(this);

		showProgressById(R.string.waiting);
		AppUtils.resolveCall(new UserAvatarListRequest()).executeAsync(
				new AvatarLoadCallback(this));

		// 注册监听
		KtvApplication.getInstance().eventBus.register(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// 反注册监听
		KtvApplication.getInstance().eventBus.unregister(this);
	}

	@Override
	protected final int getContentLayoutId() {
		return R.layout.xm_activity_modify_avatar;
	}

	@Override
	protected final String getTitleText() {
		return "修改头像";
	}

	/**
	 * Stores the file and returns it, so a caller can assign and use it in one expression.
	 */
	public static File setAvatarFile(EditAvatarActivity instance, File cachedFile) {
		instance.avatarFile = cachedFile;
		return instance.avatarFile;
	}

	public static ListItemAdapter getAdapter(EditAvatarActivity instance) {
		return instance.avatarAdapter;
	}

	/**
	 * Parses the response body as a UserAvartarBean list; a null or empty list leaves the avatar
	 * view unchanged.
	 */
	public static void loadDefaultAvatars(EditAvatarActivity instance,
			BaseResultJson res) {
		List<UserAvartarBean> data = FastJson.parseArray(
				res.body, UserAvartarBean.class);
		if (data == null || data.size() == 0) {
			return;
		}
		// The first entry is the fallback; the loop then takes the first default entry whose sex
		// equals userInfo.sex, so if userInfo.sex is 2 and no default entry has sex 2, the first
		// URL is shown.
		String url = data.get(0).getUrl();
		for (UserAvartarBean bean : data) {
			// 根据用户性别获取默认头像
			if (bean.getSex() == instance.userInfo.sex && bean.isDefault()) {
				url = bean.getUrl();
				break;
			}
		}
		ImageLoaderHelper.getInstance().displayImage(url, instance.avatarView,
				R.drawable.pk_icon_click, new AvatarImageListener(
						instance));
	}

	/**
	 * Keeps the previous avatarFile when the loader has no cached file for url.
	 */
	public static void cacheAvatar(EditAvatarActivity instance, String url) {
		File file = ImageLoaderHelper.getInstance().getCachedFile(url);
		if (file != null) {
			instance.avatarFile = file;
		}
	}

	public static void updateAvatars(EditAvatarActivity instance,
			List avartars) {
		instance.avatarAdapter.setData(avartars);
	}

	public static ImageView getAvatarView(EditAvatarActivity instance) {
		return instance.avatarView;
	}

	public static AvatarUploadState getInfoUploadState(EditAvatarActivity instance) {
		return instance.infoUploadState;
	}

	public static AvatarUploadState getAvatarUploadState(EditAvatarActivity instance) {
		return instance.avatarUploadState;
	}

	/**
	 * Does nothing until both states are finished, so whichever callback finishes last runs the
	 * rest exactly then.
	 */
	public static void onSubmitComplete(EditAvatarActivity instance) {
		if (instance.infoUploadState.finished
				&& instance.avatarUploadState.finished) {
			instance.dismissProgress();

			// The toast needs both parts to succeed, but the binding page still opens and
			// RESULT_OK is still returned when either fails.
			if (instance.infoUploadState.succeeded
					&& instance.avatarUploadState.succeeded) {
				FaceUtils.showToast("提交成功");
			}

			instance.startBindWeixin();// 启动绑定微信页面

			instance.setResult(Activity.RESULT_OK);
			instance.finish();
		}
	}

	protected void startBindWeixin() {
		BindWXAcitivy.start(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.completeBtn:// 点击提交
			showProgressById(R.string.waiting);

			// New states for each submit, created before the requests start so their callbacks
			// find them.
			this.avatarUploadState = new AvatarUploadState(this);
			this.infoUploadState = new AvatarUploadState(this);

			AppUtils.resolveCall(new CompleteProfileRequest(userInfo))
            .executeAsync(new ProfileSubmitCallback(this));

			// Without a chosen file no upload runs and the avatar state is given result true
			// directly.
			if (avatarFile == null) {
				avatarUploadState.setResult(true);
			} else {
				PhotoUploader photoUploader = new PhotoUploader();
				photoUploader.uploadAvatarAsync(avatarFile,
						new EditAvatarUploadCallback(this));
			}
			break;
		}
	}

	/**
	 * 选择图片后回调
	 */
	public void onEventMainThread(AvatarCropPathEvent stringValue2) {
		// A blank path is ignored and keeps the current avatarFile.
		if (!KtvHelper.isBlank(stringValue2.text)) {
			avatarFile = new File(stringValue2.text);
			ImageLoaderHelper loader = ImageLoaderHelper.getInstance();
			String uri = "file://" + stringValue2.text;
			ImageView imageView = this.avatarView;
			// Evicting the cache and cancelling any pending display on the view makes the new crop
			// at this path show, rather than an older cached image or a late earlier load.
			loader.removeCachedImage(uri);
			loader.imageLoader.cancelDisplayTask(imageView);
			loader.imageLoader.displayImage(uri, imageView);
		}
	}

	@Override
	protected final boolean isRightVisible() {
		return true;
	}

	@Override
	protected final void initRightViews(View view) {
	}

	@Override
	protected final void onRightClick() {
		// No title is passed, so the picker shows its default title; the crop result comes back
		// here through the event bus.
		XMSelectPhotoActivity.start(EditAvatarActivity.this, null,
				new EditAvatarPhotoSelListener());
	}

	@Override
	protected final String getPageName() {
		return "修改头像";
	}

	@Override
	protected final int getRightLayoutId() {
		return R.layout.xm_material_show_webview_failed;
	}
}

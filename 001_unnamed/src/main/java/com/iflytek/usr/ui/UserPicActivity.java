/*
 * Hosts a UserPicFragment that shows the photo album for the uid in the launch intent and passes
 * along roomOpenLogId. The title reads as the user's own album when the signed-in uid matches, and
 * the add button is added only in that case and only without a room log. The activity is
 * registered on the application's event bus from onCreate to onDestroy. Each posted TextHolder
 * starts an upload of the file path it carries.
 */
package com.iflytek.usr.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.iflytek.xmmusic.activitys.AbsTitleActivity;
import com.iflytek.xmmusic.activitys.KtvApplication;

import java.io.File;

import unnamed.AlbumPickClickListener;
import unnamed.FaceUtils;
import unnamed.UserPicUploadTask;
import unnamed.PhotoUploadHandler;
import unnamed.PhotoUploader;
import unnamed.TaskRunner;
import unnamed.TextHolder;
import unnamed.UserSession;

/**
 * 用户相册页
 */
public class UserPicActivity extends AbsTitleActivity {
	
	private int targetUid;
	/**
	 * -1 means no room log id was given; launch leaves the extra out, so getIntExtra returns this
	 * default.
	 */
	private int roomOpenLogId = -1;
	private UserPicFragment picFragment;

	@Override
	protected final String getTitleText() {
		return FaceUtils.isLoggedIn() && UserSession.currentUser.uid == targetUid ? "我的相册" : "Ta的相册";
	}

	@Override
	protected final int getContentLayoutId() {
		// There is no content layout of its own; the fragment is placed into
		// titlebar_content_container.
		return -1;
	}

	public static void launch(Context context, int targetUid) {
		Intent intent = new Intent(context, UserPicActivity.class);
		intent.putExtra("uid", targetUid);
		context.startActivity(intent);
	}
	
	public static void launchWithRoomLog(Context context, int targetUid, int roomOpenLogId) {
		Intent intent = new Intent(context, UserPicActivity.class);
		intent.putExtra("uid", targetUid);
		intent.putExtra("roomOpenLogId", roomOpenLogId);
		context.startActivity(intent);
	}

	@Override
	protected final void initViews(View root) {
		Intent launchIntent = getIntent();
		// Integer.MIN_VALUE marks a missing uid, which then cannot match the signed-in uid in the
		// checks below.
		targetUid = launchIntent.getIntExtra("uid", Integer.MIN_VALUE);
		roomOpenLogId = launchIntent.getIntExtra("roomOpenLogId", -1);
		// The add button appears only for the signed-in user's own album opened without a room
		// log.
		if (FaceUtils.isLoggedIn() && targetUid == UserSession.currentUser.uid && roomOpenLogId == -1) { //看自己
			TextView addButton = (TextView) LayoutInflater.from(this).inflate(R.layout.title_bar_right_btn_inverted, null);
			addButton.setText(R.string.album_add_button);
			addButton.setOnClickListener(new AlbumPickClickListener(this));
			
			((FrameLayout) findViewById(R.id.titlebar_right_button_container)).addView(addButton);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		KtvApplication.getInstance().eventBus.register(this);
		// Adds the fragment only on first creation; after a restore the fragment manager brings it
		// back and picFragment is not reassigned here, so it stays null.
		if (savedInstanceState == null) {
			picFragment = new UserPicFragment();
			Bundle bundle = new Bundle();
			// Uses the field values as they stand after super.onCreate; if initViews has not run
			// by then they are 0 and -1.
			bundle.putInt("uid", targetUid);
			bundle.putInt("roomOpenLogId", roomOpenLogId);
			picFragment.setArguments(bundle);
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.add(R.id.titlebar_content_container, picFragment, UserPicFragment.class.getName());
			transaction.commitAllowingStateLoss();
		}
	}
	
	@Override
	protected final String getPageName() {
		return FaceUtils.isLoggedIn() && UserSession.currentUser.uid == targetUid ? "我的相册" : "Ta的相册";
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		KtvApplication.getInstance().eventBus.unregister(this);
	}
	
	public static UserPicFragment getPicFragment(UserPicActivity userPicActivity) {
		return userPicActivity.picFragment;
	}
	
	/**
	 * Called for each posted TextHolder; shows a progress dialog and uploads the file at
	 * holder.text.
	 */
	public void onEventMainThread(TextHolder holder) {
		// The dialog is shown before the task starts; UserPicUploadTask receives the uploader, the
		// file and a PhotoUploadHandler tied to this activity.
		showProgress("正在上传图片", true);
		File file = new File(holder.text);
		PhotoUploader uploader = new PhotoUploader();
		PhotoUploadHandler handler = new PhotoUploadHandler(this);
		UserPicUploadTask callback = new UserPicUploadTask(uploader, file, handler);

		new TaskRunner<>().executeWithCallback(callback);
	}
}

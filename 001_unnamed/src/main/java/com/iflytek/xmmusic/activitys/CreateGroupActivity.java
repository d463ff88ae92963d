/*
 * Collects a name, an optional avatar and members for a new group, and sends them as one signed
 * createGroup request. The chosen members live in the shared UserSession.persons list: onCreate
 * clears it, and onResume reads it again when the member picker returns. The avatar goes through
 * choosePhoto, onActivityResult, a crop into CROP_PATH, a confirm dialog and then uploadAvatar.
 * The upload task and the create callback are given this activity, and the static accessors are
 * how they reach its fields. avatarUrl and groupCreated, set through those accessors, decide what
 * submit sends and whether it sends at all.
 */
package com.iflytek.xmmusic.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.iflytek.ui.AddGroupMemberFragmentActivity;
import com.iflytek.utils.EditUserPhotoUtils;
import com.torbevo.kalaok.entitys.KtvPersosnInfo;
import com.torbevo.kalaok.utils.Const;

import java.io.File;

import unnamed.CreateGroupCallback;
import unnamed.CreateGroupClearCropListener;
import unnamed.CreateGroupNameWatcher;
import unnamed.CreateGroupPickAvatarListener;
import unnamed.FaceUtils;
import unnamed.AppServerClient;
import unnamed.KtvHelper;
import unnamed.LoadingDialog;
import unnamed.SignedRequest;
import unnamed.TaskRunner;
import unnamed.UploadGroupAvatarTask;
import unnamed.UserSession;

/**
 * 创建群组：群名称、群头像和从好友中选出的成员。成员保存在 UserSession.persons 中，
 * 由选择成员的页面修改。上传头像和创建的结果由各回调处理，它们通过下面的静态方法访问本页。
 */
public class CreateGroupActivity extends TitleBaseActivity implements View.OnClickListener {

	/** 裁剪后的头像文件，与上传、清除的回调共用 */
	private static final String CROP_PATH = Const.transientDir + "groupCropBuf.jpg";
	/** 上传成功的头像保存在这里 */
	private static final String AVATAR_PATH = Const.transientDir + "groupAvatar.jpg";

	private EditText nameEdit;
	private TextView nameCountView;
	private ImageView avatarView;
	private TextView memberText;
	private View addMemberButton;
	private LoadingDialog loadingDialog;

	private Bitmap avatarBitmap;
	/**
	 * Set only through setAvatarUrl. submit adds it to the request only when KtvHelper.hasLength
	 * accepts it, so a null or empty value creates the group without an avatar.
	 */
	private String avatarUrl;
	/** 上传中用户取消了等待框 */
	private boolean uploadCancelled;
	/**
	 * Once this is set to true through setGroupCreated, later taps on the finish button return
	 * from submit before any request is built.
	 */
	private boolean groupCreated;

	public static void launch(Context context) {
		context.startActivity(new Intent(context, CreateGroupActivity.class));
	}

	public static EditText getNameEdit(CreateGroupActivity activity) {
		return activity.nameEdit;
	}

	public static TextView getNameCountView(CreateGroupActivity activity) {
		return activity.nameCountView;
	}

	public static LoadingDialog getLoadingDialog(CreateGroupActivity activity) {
		return activity.loadingDialog;
	}

	public static Context getActivityContext(CreateGroupActivity activity) {
		return activity;
	}

	public static ImageView getAvatarView(CreateGroupActivity activity) {
		return activity.avatarView;
	}

	public static Bitmap getAvatarBitmap(CreateGroupActivity activity) {
		return activity.avatarBitmap;
	}

	public static void setAvatarBitmap(CreateGroupActivity activity, Bitmap bitmap) {
		activity.avatarBitmap = bitmap;
	}

	public static String getAvatarPath(CreateGroupActivity activity) {
		return AVATAR_PATH;
	}

	public static void setAvatarUrl(CreateGroupActivity activity, String url) {
		activity.avatarUrl = url;
	}

	public static boolean isUploadCancelled(CreateGroupActivity activity) {
		return activity.uploadCancelled;
	}

	public static void setGroupCreated(CreateGroupActivity activity, boolean created) {
		activity.groupCreated = created;
	}

	/**
	 * 在后台上传头像文件
	 */
	public static void uploadAvatar(CreateGroupActivity activity, String path) {
		// Reset before each upload so that a cancel from an earlier upload does not mark this one.
		// The cancel listener set in onCreate sets it back to true, and the task can read it
		// through isUploadCancelled.
		activity.uploadCancelled = false;
		new TaskRunner<Object>().executeWithCallback(new UploadGroupAvatarTask(activity, path));
	}

	@Override
	public void onCreate() {
		setContentView(R.layout.creategroup);
		// A new group starts with nobody chosen.
		UserSession.persons.clear();
		loadingDialog = new LoadingDialog(this);
		loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				uploadCancelled = true;
			}
		});
	}

	@Override
	public void initViews() {
		initTitle();
		setTitle("创建群组");
		nameEdit = (EditText) findViewById(R.id.groupName);
		nameCountView = (TextView) findViewById(R.id.groupNameLength);
		avatarView = (ImageView) findViewById(R.id.avatar);
		memberText = (TextView) findViewById(R.id.groupMemberTip);
		addMemberButton = findViewById(R.id.members);
	}

	@Override
	public void initParams() {
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setText("完成");
		// The counter starts at 0 to match the empty name field.
		nameCountView.setText(String.format(getString(R.string.group_name_length_format), 0));
	}

	@Override
	public void initListeners() {
		backButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		avatarView.setOnClickListener(this);
		addMemberButton.setOnClickListener(this);
		nameEdit.addTextChangedListener(new CreateGroupNameWatcher(this));
	}

	@Override
	public void onResume() {
		super.onResume();
		// The member picker changes UserSession.persons while this screen waits behind it.
		memberText.setText("已选择" + UserSession.persons.size() + "人");
	}

	@Override
	public String getTagForSunFlower() {
		return "创建群组";
	}

	@Override
	public void onClick(View v) {
		if (v == backButton) {
			finish();
		} else if (v == avatarView) {
			EditUserPhotoUtils.getInstance().choosePhoto(this, EditUserPhotoUtils.PhotoUploadType.AVATAR);
		} else if (v == addMemberButton) {
			AddGroupMemberFragmentActivity.start(this, 0, 0);
		} else if (v == rightButton) {
			submit();
		}
	}

	private void submit() {
		String name = nameEdit.getText().toString().trim();
		// A name made only of spaces trims to length 0 and is refused with a toast. This check
		// comes before the groupCreated check.
		if (name.length() == 0) {
			FaceUtils.showToast("请输入群名称");
			return;
		}
		if (groupCreated) {
			return;
		}
		// The array is sized from the shared list and filled in its iteration order. For example,
		// three picked persons give an array of length 3 holding their uid values. With nobody
		// picked, an empty array is still sent under members.
		int[] members = new int[UserSession.persons.size()];
		int i = 0;
		for (KtvPersosnInfo person : UserSession.persons) {
			members[i++] = person.uid;
		}
		SignedRequest request = new SignedRequest("createGroup");
		request.putString("name", name);
		if (KtvHelper.hasLength(avatarUrl)) {
			request.putString("avatar", avatarUrl);
		}
		request.putIntArray("members", members);
		// The dialog is shown before sending and is never hidden in this method; the callback has
		// getLoadingDialog to reach it.
		loadingDialog.setMessage(getString(R.string.waiting));
		loadingDialog.show();
		AppServerClient.send(request, new CreateGroupCallback(this));
	}

	/**
	 * Camera and album results go to the crop; a finished crop asks whether to upload it.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result other than RESULT_OK, such as a cancelled pick or crop, ends here and leaves
		// the current avatar unchanged.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		// The camera branch reads the photo from the path EditUserPhotoUtils kept in
		// cameraPhotoPath, because it does not use the returned Intent. The album branch needs a
		// non-null Uri in data. The third request code opens the confirm dialog, whose two
		// listeners get this activity.
		if (requestCode == 1000) {
			EditUserPhotoUtils.startCrop(this, Uri.fromFile(new File(EditUserPhotoUtils.getInstance().cameraPhotoPath)),
					CROP_PATH, 300, 1, 1);
		} else if (requestCode == 1001 && data != null && data.getData() != null) {
			EditUserPhotoUtils.startCrop(this, data.getData(), CROP_PATH, 300, 1, 1);
		} else if (requestCode == 1002) {
			KtvHelper.showDialogFull(this, "使用这张图片作为群头像吗？", "", "确定", "取消",
					new CreateGroupPickAvatarListener(this), new CreateGroupClearCropListener(this));
		}
	}
}

/*
 * Edits an existing group. It loads the group's details and members with a signed getGroupInfo
 * request, and sends changes with a signed editGroup request. The group id, name, avatar and entry
 * type come in through the Intent built by start, and are read in onCreate and initParams.
 * EditGroupCallback is given this activity and reaches the member fields, list views and adapter
 * through the static accessors. New members are picked into the shared UserSession.persons list,
 * which onCreate empties. The avatar follows the same pick, crop, confirm and upload path as on
 * the create screen, and writes the same file names under Const.transientDir.
 */
package com.iflytek.xmmusic.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.iflytek.ui.AddGroupMemberFragmentActivity;
import com.iflytek.utils.EditUserPhotoUtils;
import com.torbevo.kalaok.entitys.KtvPersosnInfo;
import com.torbevo.kalaok.entitys.MsgListGroupInfo;
import com.torbevo.kalaok.utils.Const;
import com.torbevo.kalaok.views.MoreBgView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.EditGroupCallback;
import unnamed.EditGroupClearCropListener;
import unnamed.EditGroupClickListener;
import unnamed.EditGroupNameWatcher;
import unnamed.EditGroupPickAvatarListener;
import unnamed.EditGroupSubmitCallback;
import unnamed.FaceUtils;
import unnamed.GroupAvatarUploadTask;
import unnamed.GroupMemberItem;
import unnamed.AppServerClient;
import unnamed.ImageLoaderHelper;
import unnamed.KtvHelper;
import unnamed.ListItem;
import unnamed.LoadingDialog;
import unnamed.LocationManager;
import unnamed.MessageAdapter;
import unnamed.SignedRequest;
import unnamed.TaskRunner;
import unnamed.UserSession;

/**
 * 编辑群组：改群名称、群头像，添加成员。成员列表由 EditGroupCallback 填充，
 * 各回调通过下面的静态方法访问本页。新加的成员保存在 UserSession.persons 中。
 */
public class EditGroupActivity extends TitleBaseActivity implements View.OnClickListener {

	/** 裁剪后的头像文件，与上传、清除的回调共用 */
	private static final String CROP_PATH = Const.transientDir + "groupCropBuf.jpg";
	/** 上传成功的头像保存在这里 */
	private static final String AVATAR_SAVE_PATH = Const.transientDir + "groupAvatar.jpg";

	/** 底部“加载更多” */
	public MoreBgView moreView;

	/**
	 * Falls back to 0 when the Intent has no groupId extra. getGroupInfo sends it as a string,
	 * while editGroup sends it as an int.
	 */
	private int groupId;
	/** 0 从群详情进入，1 从聊天进入 */
	private int type;

	private EditText nameEdit;
	private TextView nameCountView;
	private ImageView avatarView;
	private TextView memberCountView;
	private View membersLayout;
	private View emptyView;
	private View moreHintView;
	private View addMemberButton;
	private ListView memberList;
	private LoadingDialog loadingDialog;

	/**
	 * Starts as an empty list, but setMembers can replace it or set it to null. onClick counts a
	 * null list as 0 members.
	 */
	private List<KtvPersosnInfo> members = new ArrayList<KtvPersosnInfo>();
	private ArrayList<GroupMemberItem> memberItems = new ArrayList<GroupMemberItem>();
	/**
	 * This is the list object handed to MessageAdapter in initParams. There is no setter, so code
	 * using getAdapterItems must change it in place for the ListView to see the change.
	 */
	private ArrayList<ListItem> adapterItems = new ArrayList<ListItem>();
	private MessageAdapter memberAdapter;
	/**
	 * Guards loadMembers. It becomes true when a getGroupInfo request is sent and stays true until
	 * setLoadingMembers(false) is called. While it is true, further loads send nothing.
	 */
	private boolean loadingMembers;

	private Bitmap avatarBitmap;
	private String avatarUrl;
	private boolean avatarUploaded;

	/**
	 * Copies groupId, name and avatar out of groupInfo so that the screen works only from Intent
	 * extras. type is passed on unchanged to the member picker later.
	 */
	public static void start(Context context, MsgListGroupInfo groupInfo, int type) {
		Intent intent = new Intent(context, EditGroupActivity.class);
		intent.putExtra("groupId", groupInfo.groupId);
		intent.putExtra("name", groupInfo.name);
		intent.putExtra("avatar", groupInfo.avatar);
		intent.putExtra("type", type);
		context.startActivity(intent);
	}

	public static EditText getNameEdit(EditGroupActivity activity) {
		return activity.nameEdit;
	}

	public static TextView getNameCountView(EditGroupActivity activity) {
		return activity.nameCountView;
	}

	public static LoadingDialog getLoadingDialog(EditGroupActivity activity) {
		return activity.loadingDialog;
	}

	public static ImageView getAvatarView(EditGroupActivity activity) {
		return activity.avatarView;
	}

	public static Bitmap getAvatarBitmap(EditGroupActivity activity) {
		return activity.avatarBitmap;
	}

	public static void setAvatarBitmap(EditGroupActivity activity, Bitmap bitmap) {
		activity.avatarBitmap = bitmap;
	}

	public static String getAvatarSavePath(EditGroupActivity activity) {
		return AVATAR_SAVE_PATH;
	}

	public static String getAvatarUrl(EditGroupActivity activity) {
		return activity.avatarUrl;
	}

	public static void setAvatarUrl(EditGroupActivity activity, String url) {
		activity.avatarUrl = url;
	}

	public static boolean isAvatarUploaded(EditGroupActivity activity) {
		return activity.avatarUploaded;
	}

	public static void setAvatarUploaded(EditGroupActivity activity, boolean uploaded) {
		activity.avatarUploaded = uploaded;
	}

	public static List<KtvPersosnInfo> getMembers(EditGroupActivity activity) {
		return activity.members;
	}

	public static void setMembers(EditGroupActivity activity, List<KtvPersosnInfo> members) {
		activity.members = members;
	}

	public static ArrayList<GroupMemberItem> getMemberItems(EditGroupActivity activity) {
		return activity.memberItems;
	}

	public static ArrayList<ListItem> getAdapterItems(EditGroupActivity activity) {
		return activity.adapterItems;
	}

	public static MessageAdapter getMemberAdapter(EditGroupActivity activity) {
		return activity.memberAdapter;
	}

	public static TextView getMemberCountView(EditGroupActivity activity) {
		return activity.memberCountView;
	}

	public static View getMembersLayout(EditGroupActivity activity) {
		return activity.membersLayout;
	}

	public static View getEmptyView(EditGroupActivity activity) {
		return activity.emptyView;
	}

	public static View getMoreHintView(EditGroupActivity activity) {
		return activity.moreHintView;
	}

	public static void setLoadingMembers(EditGroupActivity activity, boolean loading) {
		activity.loadingMembers = loading;
	}

	/**
	 * 点“更多”：再取一次成员
	 */
	public static void handleMoreClick(EditGroupActivity activity) {
		activity.loadMembers();
	}

	/**
	 * 在后台上传头像文件
	 */
	public static void uploadAvatar(EditGroupActivity activity, String path) {
		// Starts the upload task on a TaskRunner and returns at once. The task is given this
		// activity, and the setters above are how code outside the class can store the bitmap, URL
		// and uploaded flag.
		new TaskRunner<Object>().executeWithCallback(new GroupAvatarUploadTask(activity, path));
	}

	@Override
	public void onCreate() {
		setContentView(R.layout.editgroup);
		// groupId and type both fall back to 0 when the extra is absent.
		groupId = getIntent().getIntExtra("groupId", 0);
		type = getIntent().getIntExtra("type", 0);
		// Members added on this screen start from nobody.
		UserSession.persons.clear();
		loadingDialog = new LoadingDialog(this);
	}

	@Override
	public void initViews() {
		initTitle();
		setTitle("编辑群组");
		nameEdit = (EditText) findViewById(R.id.groupName);
		nameCountView = (TextView) findViewById(R.id.groupNameLength);
		avatarView = (ImageView) findViewById(R.id.avatar);
		memberCountView = (TextView) findViewById(R.id.groupNum);
		membersLayout = findViewById(R.id.memberBg);
		emptyView = findViewById(R.id.groupTip);
		moreHintView = findViewById(R.id.groupMemberTip);
		addMemberButton = findViewById(R.id.members);
		memberList = (ListView) findViewById(R.id.memberList);
		moreView = new MoreBgView(this);
		// The footer is added here, before setAdapter runs in initParams. Older ListView versions
		// accept footers only before an adapter is set.
		memberList.addFooterView(moreView, null, true);
	}

	@Override
	public void initParams() {
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setText("完成");
		String name = getIntent().getStringExtra("name");
		// A missing name becomes an empty field rather than null, and the counter is set from the
		// text actually placed in the field. For example, the name "Party" gives a count of 5.
		nameEdit.setText(name == null ? "" : name);
		nameCountView.setText(String.format(getString(R.string.group_name_length_format), nameEdit.getText().length()));
		String avatar = getIntent().getStringExtra("avatar");
		// Without an avatar URL, the ImageView keeps the image the layout gave it.
		if (KtvHelper.hasLength(avatar)) {
			ImageLoaderHelper.getInstance().displayImage(avatar, avatarView, R.drawable.default_avatar);
		}
		memberAdapter = new MessageAdapter(adapterItems);
		memberList.setAdapter(memberAdapter);
		// The first member load starts only after the adapter is attached, so its callback has a
		// list to fill.
		loadMembers();
	}

	@Override
	public void initListeners() {
		backButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		avatarView.setOnClickListener(this);
		addMemberButton.setOnClickListener(this);
		// loadMembers is private, so this footer listener can start another load only through
		// handleMoreClick.
		moreView.setOnClickListener(new EditGroupClickListener(this));
		nameEdit.addTextChangedListener(new EditGroupNameWatcher(this));
	}

	@Override
	public String getTagForSunFlower() {
		return "编辑群组";
	}

	/**
	 * A request already on its way is not sent twice.
	 */
	private void loadMembers() {
		if (loadingMembers) {
			return;
		}
		loadingMembers = true;
		// moreBar is shown before sending and is not hidden anywhere in this method.
		moreBar.setVisibility(View.VISIBLE);
		SignedRequest request = new SignedRequest("getGroupInfo");
		request.putString("groupId", String.valueOf(groupId));
		// The location is read at send time from LocationManager's currentLocation, which must
		// already be non-null here.
		request.putDouble("longitude", LocationManager.getInstance().currentLocation.getLongitude());
		request.putDouble("latitude", LocationManager.getInstance().currentLocation.getLatitude());
		AppServerClient.send(request, new EditGroupCallback(this));
	}

	@Override
	public void onClick(View v) {
		if (v == backButton) {
			finish();
		} else if (v == avatarView) {
			EditUserPhotoUtils.getInstance().choosePhoto(this, EditUserPhotoUtils.PhotoUploadType.AVATAR);
		} else if (v == addMemberButton) {
			// Passes the entry type and how many members the group already has, with 0 when
			// members is null.
			AddGroupMemberFragmentActivity.start(this, type, members == null ? 0 : members.size());
		} else if (v == rightButton) {
			submit();
		}
	}

	/**
	 * Sends the name, the uploaded avatar if any and the members added here.
	 */
	private void submit() {
		String name = nameEdit.getText().toString().trim();
		if (name.length() == 0) {
			FaceUtils.showToast("请输入群名称");
			return;
		}
		// Only members picked on this screen are sent; the group's existing members are not
		// included. When none were picked, the members key is left out of the request entirely,
		// unlike on the create screen.
		int[] newMembers = new int[UserSession.persons.size()];
		int i = 0;
		for (KtvPersosnInfo person : UserSession.persons) {
			newMembers[i++] = person.uid;
		}
		SignedRequest request = new SignedRequest("editGroup");
		request.putInt("groupId", groupId);
		request.putString("name", name);
		// The avatar key is added only when a URL has been stored through setAvatarUrl. Otherwise
		// the server gets the name alone for the group's look.
		if (KtvHelper.hasLength(avatarUrl)) {
			request.putString("avatar", avatarUrl);
		}
		if (newMembers.length > 0) {
			request.putIntArray("members", newMembers);
		}
		loadingDialog.setMessage(getString(R.string.waiting));
		loadingDialog.show();
		AppServerClient.send(request, new EditGroupSubmitCallback(this));
	}

	/**
	 * Camera and album results go to the crop; a finished crop asks whether to upload it.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Non-OK results end here. The three request codes are handled as on the create screen,
		// with the crop written to CROP_PATH.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		if (requestCode == 1000) {
			EditUserPhotoUtils.startCrop(this, Uri.fromFile(new File(EditUserPhotoUtils.getInstance().cameraPhotoPath)),
					CROP_PATH, 300, 1, 1);
		} else if (requestCode == 1001 && data != null && data.getData() != null) {
			EditUserPhotoUtils.startCrop(this, data.getData(), CROP_PATH, 300, 1, 1);
		} else if (requestCode == 1002) {
			KtvHelper.showDialogFull(this, "使用这张图片作为群头像吗？", "", "确定", "取消",
					new EditGroupPickAvatarListener(this), new EditGroupClearCropListener(this));
		}
	}
}

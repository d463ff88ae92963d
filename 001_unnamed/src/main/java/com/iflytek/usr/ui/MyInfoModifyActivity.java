/*
 * Profile editing screen for the logged-in user, covering avatar, nickname, signature, gender and
 * birthday. initViews binds the views, fills them from UserSession.currentUser and fetches
 * "userDetail" once. Gender and birthday edits go out as signed "completeUser" requests whose
 * callbacks reach back into this activity through the static accessors. A new avatar arrives as a
 * StringValue event on the event bus and is uploaded. On each later resume the fields are refilled
 * from the session, with the gender listener detached while that happens.
 */
package com.iflytek.usr.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.iflytek.xmmusic.activitys.AbsTitleActivity;
import com.iflytek.xmmusic.activitys.FootMarkActivity;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.iflytek.xmmusic.activitys.UpdataUserInfoActivity;
import com.iflytek.xmmusic.ui.selectphoto.XMSelectPhotoActivity;
import com.torbevo.kalaok.entitys.UserInfo;
import com.torbevo.kalaok.views.CircleImageView2;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import unnamed.AvatarUploadCallback;
import unnamed.BirthdayPickerDialog;
import unnamed.InfoModifyBirthdayListener;
import unnamed.BirthdaySaveCallback;
import unnamed.DateUtils;
import unnamed.GenderRadioListener;
import unnamed.AppServerClient;
import unnamed.ImageLoaderHelper;
import unnamed.KtvHelper;
import unnamed.LoadingDialog;
import unnamed.LocationManager;
import unnamed.PhotoUploader;
import unnamed.PreferencesCache;
import unnamed.SexSaveCallback;
import unnamed.SignedRequest;
import unnamed.StringValue;
import unnamed.UserInfoSaveCallback;
import unnamed.UserSession;

/**
 * 编辑资料
 **/
public class MyInfoModifyActivity extends AbsTitleActivity implements View.OnClickListener {

	@Override
	protected final int getContentLayoutId() {
		return R.layout.account_manager;
	}

	private TextView sexText;
	private TextView sexButton;
	private TextView birthdayText;
	private TextView nameText;
	private TextView signText;
	private CircleImageView2 avatarView;
	private View avatarLayout;
	private View footMarkItem;
	private View nameItem;
	private View signItem;
	private View birthdayItem;
	private TextView constellationText;

	private RadioGroup sexGroup;
	/**
	 * Used for the birthday text, for example 2000-01-31; also exposed to the birthday callbacks
	 * through getDateFormat.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
	/**
	 * False until the first onResume, so the refresh in onResume is skipped on the first display,
	 * when initViews has just filled the views.
	 */
	private boolean resumed = false;
	/**
	 * Created in initViews, and recreated in onLoginFailed if it is null; saveBirthday and
	 * updateSex need it to be non-null.
	 */
	private LoadingDialog loadingDialog = null;
	/**
	 * Stays null until the birthday row is first clicked; each click that passes the fast-click
	 * check replaces it.
	 */
	private BirthdayPickerDialog datePicker = null;

	/**
	 * Static accessors let helper classes such as the birthday listener and the save callbacks
	 * reach this activity's private state.
	 */
	public static BirthdayPickerDialog getDatePicker(MyInfoModifyActivity activity) {
		return activity.datePicker;
	}

	/**
	 * 保存生日
	 **/
	public static void saveBirthday(MyInfoModifyActivity activity, long birthday) {
		// Shows the saving dialog before the request goes out; BirthdaySaveCallback is given the
		// birthday value so it can apply it when the server answers.
		activity.loadingDialog.setMessage(activity.getString(R.string.saving_current_info));
		activity.loadingDialog.show();
		SignedRequest request = new SignedRequest("completeUser");
		request.putLong("birthday", birthday);
		AppServerClient.send(request, new BirthdaySaveCallback(activity, birthday));
	}

	/**
	 * Always clears the flag and returns false, whatever value is passed in, so the next initViews
	 * fetches userDetail again.
	 */
	public static boolean resetUserDetailLoaded(MyInfoModifyActivity activity, boolean loaded) {
		activity.userDetailLoaded = false;
		return false;
	}

	public static SimpleDateFormat getDateFormat(MyInfoModifyActivity activity) {
		return activity.dateFormat;
	}

	public static LoadingDialog getLoadingDialog(MyInfoModifyActivity activity) {
		return activity.loadingDialog;
	}

	public static TextView getBirthdayText(MyInfoModifyActivity activity) {
		return activity.birthdayText;
	}

	public static TextView getConstellationText(MyInfoModifyActivity activity) {
		return activity.constellationText;
	}

	public static TextView getSexText(MyInfoModifyActivity activity) {
		return activity.sexText;
	}

	public static TextView getSexButton(MyInfoModifyActivity activity) {
		return activity.sexButton;
	}

	public static CircleImageView2 getAvatarView(MyInfoModifyActivity activity) {
		return activity.avatarView;
	}

	public static void launch(Context ctx) {
		Intent intent = new Intent(ctx, MyInfoModifyActivity.class);
		ctx.startActivity(intent);
	}

	@Override
	protected void onResume() {
		// Only on resumes after the first: the session user may have changed on another screen, so
		// the views are refilled.
		if (resumed) {
			// 非首次显示时刷新资料,刷新期间不触发性别监听
			sexGroup.setOnCheckedChangeListener(null);
			// onLoginFailed checks the radio button to match the stored gender, and with a
			// listener attached that would fire a gender save; removing the listener first
			// prevents it.
			onLoginFailed();
			sexGroup.setOnCheckedChangeListener(createSexCheckListener());
			// Writes the current session user to the preferences cache after the refresh.
			PreferencesCache.getInstance().saveObject(UserSession.currentUser);
		}
		resumed = true;
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		if (v == footMarkItem) {
			FootMarkActivity.start(this);// 足迹
		} else if (v == nameItem) {// 编辑昵称
			// The int argument chooses the field to edit: 1 is the nickname, 2 is the signature;
			// the current value is passed along.
			UpdataUserInfoActivity.start(this, 1, UserSession.currentUser.username);
		} else if (v == signItem) {// 个性签名
			UpdataUserInfoActivity.start(this, 2, UserSession.currentUser.sign);
		} else if (v == sexButton) {// 修改用户性别资料
			// The tag holds the stored gender, set in onLoginFailed; a tag of "0" sends "1", and
			// any other tag sends "0".
			if ("0".equals(sexButton.getTag().toString())) {
				updateSex("1");
			} else {
				updateSex("0");
			}
		} else if (v == avatarLayout) {
			// The listener sends the photo to cropping, and the cropped path comes back through
			// onEventMainThread(StringValue).
			XMSelectPhotoActivity.start(this, null, new MyInfoModifyPhotoSelListener());
		} else if (v == birthdayItem) {
			// Fast clicks are ignored, so one click opens only one picker.
			if (!DateUtils.isFastClick()) {
				Calendar cal = Calendar.getInstance();
				// The birthday is kept in seconds and multiplied by 1000 for milliseconds; a
				// birthday of 0 or less opens the picker at today's date.
				cal.setTimeInMillis(UserSession.currentUser.birthday > 0 ? UserSession.currentUser.birthday * 1000 : System.currentTimeMillis());
				int year = cal.get(Calendar.YEAR);
				int month = cal.get(Calendar.MONTH);
				int day = cal.get(Calendar.DAY_OF_MONTH);
				// Kept in a field so InfoModifyBirthdayListener can reach the open dialog through
				// getDatePicker.
				datePicker = new BirthdayPickerDialog(this, new InfoModifyBirthdayListener(this), year, month, day);
				datePicker.show();
			}
		}
	}

	/**
	 * Sends only the "sex" field in a "completeUser" request; SexSaveCallback gets the new value
	 * to apply after the server answers.
	 */
	private void updateSex(String sex) {
		loadingDialog.setMessage(getString(R.string.saving_current_info));
		loadingDialog.show();
		SignedRequest request = new SignedRequest("completeUser");
		request.putString("sex", sex);
		AppServerClient.send(request, new SexSaveCallback(this, sex));
	}

	@Override
	protected final String getPageName() {
		return "修改资料";
	}

	/**
	 * 用当前用户信息刷新界面
	 **/
	private void onLoginFailed() {
		// Guards the onResume path, which may run this before a dialog exists.
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog(this);
		}
		UserInfo user = UserSession.currentUser;
		if (user != null) {
			nameText.setText(KtvHelper.hasLength(user.username) ? user.username : "");
			// A sex of 0 gets the female label, icons and tag "0"; every other value, including 2,
			// gets the male set and tag "1".
			if (user.sex == 0) {
				sexText.setText(R.string.gender_female_label);
				sexText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.woman_icon), null, null, null);
				sexButton.setTag("0");
				sexButton.setBackgroundResource(R.drawable.sex_women_icon_1);
			} else {
				sexText.setText(R.string.gender_male_label);
				sexText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.man_icon), null, null, null);
				sexButton.setTag("1");
				sexButton.setBackgroundResource(R.drawable.sex_men_icon_1);
			}
			// Radio mapping: 0 checks R.id.male, 1 checks R.id.female, and any other value checks
			// R.id.bothsex.
			if (user.sex == 0) {
				sexGroup.check(R.id.male);
			} else if (user.sex == 1) {
				sexGroup.check(R.id.female);
			} else {
				sexGroup.check(R.id.bothsex);
			}
			signText.setText(user.sign == null ? "" : user.sign);
			// A birthday of 0 means unset: today's date is shown and the constellation is left
			// blank.
			if (user.birthday == 0L) {
				birthdayText.setText(dateFormat.format(new Date(System.currentTimeMillis())));
				constellationText.setText("");
			} else {
				// Seconds become milliseconds before formatting; the same instant gives the
				// constellation.
				birthdayText.setText(dateFormat.format(new Date(UserSession.currentUser.birthday * 1000L)).toString());
				constellationText.setText(DateUtils.getConstellation(DateUtils.fromMillis(UserSession.currentUser.birthday * 1000L)));
			}
			ImageLoaderHelper.getInstance().displayImage(user.avatar, avatarView);
		}
	}

	@Override
	protected final void initViews(View view) {
		sexGroup = (RadioGroup) view.findViewById(R.id.radio_sex);
		view.findViewById(R.id.male);
		view.findViewById(R.id.female);
		view.findViewById(R.id.bothsex);
		avatarView = (CircleImageView2) view.findViewById(R.id.iv_account_manager_avatar);
		avatarLayout = view.findViewById(R.id.ll_account_manager_avatar);
		nameText = (TextView) view.findViewById(R.id.tv_account_manager_name);
		signText = (TextView) view.findViewById(R.id.tv_account_manager_sign);
		sexText = (TextView) view.findViewById(R.id.tv_account_manager_sex);
		sexButton = (TextView) view.findViewById(R.id.rl_male_button);
		birthdayText = (TextView) view.findViewById(R.id.tv_account_manager_birthday);
		footMarkItem = view.findViewById(R.id.ll_account_manager_foot);
		nameItem = view.findViewById(R.id.rl_account_manager_nick_name);
		signItem = view.findViewById(R.id.rl_account_manager_sign);
		birthdayItem = view.findViewById(R.id.rl_account_manager_birthday);
		constellationText = (TextView) view.findViewById(R.id.tv_account_manager_constallation);

		// 调整性别,昵称等内容----------
		loadingDialog = new LoadingDialog(MyInfoModifyActivity.this);
		loadingDialog.setMessage(getString(R.string.loading_please_wait));
		// Views are filled before the gender listener is attached, so the first programmatic check
		// does not send a save.
		onLoginFailed();
		sexGroup.setOnCheckedChangeListener(createSexCheckListener());
		// 调整性别,昵称等内容----------
		sexButton.setOnClickListener(this);
		birthdayItem.setOnClickListener(this);
		signItem.setOnClickListener(this);
		nameItem.setOnClickListener(this);
		avatarLayout.setOnClickListener(this);
		footMarkItem.setOnClickListener(this);

		// 拉取用户详细资料
		if (!userDetailLoaded) {
			userDetailLoaded = true;
			SignedRequest request = new SignedRequest("userDetail");
			request.putInt("uid", UserSession.currentUser.uid);
			// LocationManager's currentLocation must be non-null here, or building the request
			// throws.
			request.putDouble("longitude", LocationManager.getInstance().currentLocation.getLongitude());
			request.putDouble("latitude", LocationManager.getInstance().currentLocation.getLatitude());
			AppServerClient.send(request, new UserInfoSaveCallback(this));
		}
		// Registered here and unregistered in onDestroy, so avatar events arrive only while the
		// activity exists.
		KtvApplication.getInstance().eventBus.register(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		KtvApplication.getInstance().eventBus.unregister(this);
	}

	@Override
	protected final String getTitleText() {
		return "编辑资料";
	}

	/**
	 * 修改用户头像----------
	 **/
	public void onEventMainThread(StringValue photoPath) {
		String path = photoPath.value;
		File imageFile = new File(path);
		// 上传期间显示进度
		showProgressById(R.string.loading);
		// AvatarUploadCallback is given the local path along with the activity for use when the
		// upload finishes.
		new PhotoUploader().uploadAvatarAsync(imageFile, new AvatarUploadCallback(this, path));
	}

	private boolean userDetailLoaded = false;

	/*
	 * 性别选择监听
	 */
	private RadioGroup.OnCheckedChangeListener createSexCheckListener() {
		return new GenderRadioListener(this);
	}
}

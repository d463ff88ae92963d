/*
 * Lets the user edit a profile before moving on to avatar editing. The UserInfo passed under
 * "user_info_key" is kept as originalUser, and its username, sex and avatar are copied into
 * tempUser. The nickname, gender and birthday views are filled from that copy. The gender radio
 * group and the birthday picker report back through outside listener classes, which use the static
 * getEditedUserInfo and updateBirthdayOf. The Next button checks the nickname, stores it in
 * tempUser and opens avatar editing with request code 1001. A RESULT_OK answer to that code closes
 * this page.
 */
package com.iflytek.xmmusic.xm.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.iflytek.xmmusic.activitys.AbsTitleActivity;
import com.torbevo.kalaok.entitys.UserInfo;

import java.util.Calendar;
import java.util.Date;

import unnamed.BirthdayPickListener;
import unnamed.BirthdayPickerDialog;
import unnamed.DatePickListener;
import unnamed.DatePickRequest;
import unnamed.GenderChangeListener;
import unnamed.AppUtils;
import unnamed.FaceUtils;
import unnamed.ScreenUtil;

/**
 * 个人信息编辑
 * @see com.iflytek.xmmusic.xm.login.EditAvatarActivity
 * @see com.iflytek.xmmusic.xm.login.XMLoginActivity
 */
public class EditUserInfoActivity extends AbsTitleActivity implements View.OnClickListener {
	
	/**
	 * Only read, to seed the views and tempUser; edits never go back into it.
	 */
	private UserInfo originalUser;//准备编辑的个人信息
	/**
	 * Working copy that is handed to the avatar page; its birthday is held in seconds.
	 */
	private UserInfo tempUser;//个人信息编辑页面打开之后的临时信息
	private EditText nicknameEdit;//昵称控件
	private RadioGroup sexGroup;//性别控件
	private TextView birthdayText;//生日文字
	private TextView constellationText;//星座字符串
	
	/**
	 * 从指定的上下文中打开个人信息编辑页面
	 */
	public static void start(Context context, UserInfo user) {
		Intent intent = new Intent(context, EditUserInfoActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("user_info_key", user);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected final int getContentLayoutId() {
		return R.layout.eiui_edit_user_info_layout;
	}
	
	@Override
	protected final String getTitleText() {
		return "个人信息";
	}

	@Override
	protected final void initViews(View view) {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			originalUser = (UserInfo) bundle.getSerializable(
					"user_info_key");
		}
		
		nicknameEdit = (EditText) view.findViewById(R.id.etName);
		sexGroup = (RadioGroup) view.findViewById(R.id.rgSex);
		birthdayText = (TextView) view.findViewById(R.id.tvBirthday);
		constellationText = (TextView) view.findViewById(R.id.tvConstellation);
		view.findViewById(R.id.tvChoiceDate).setOnClickListener(this);
		view.findViewById(R.id.btnNext).setOnClickListener(this);
		sexGroup.setOnCheckedChangeListener(new GenderChangeListener(this));
		
		showTitleText(R.string.eiui_personal_info);
		
		// Birthday is not copied here; updateBirthday at the end of initViews always sets it,
		// either from the stored value or from the default date.
		tempUser = new UserInfo();
		tempUser.username = originalUser.username;
		tempUser.sex =  originalUser.sex;
		tempUser.avatar = originalUser.avatar;
		
		nicknameEdit.setText(ScreenUtil.formatNickname(originalUser.username));
		RadioButton r;
		// Sex 0 checks Female and 1 checks Male; any other value, negative ones included, checks
		// the secret option.
		switch (originalUser.sex) {
		case 0:
			r = (RadioButton) view.findViewById(R.id.rbFemale);
			r.setChecked(true);
			break;
		case 1:
			r = (RadioButton) view.findViewById(R.id.rbMale);
			r.setChecked(true);
			break;
		default:
			r = (RadioButton) view.findViewById(R.id.rbSecret);
			r.setChecked(true);
			break;
		}
		long time;
		// The stored birthday is in seconds and the views need milliseconds; for example 600000000
		// becomes 600000000000. Zero or a negative value counts as unset.
		if (originalUser.birthday > 0) {
			time = originalUser.birthday * 1000;
		} else {
			// The default is the year 1980 with today's month and day. Hour and minute stay at the
			// current time, because only the date fields are set.
			Calendar c =Calendar.getInstance();
			c.set(Calendar.YEAR, 1980);
			c.set(Calendar.MONTH, FaceUtils.getCalendarField(
					System.currentTimeMillis(), Calendar.MONTH));
			c.set(Calendar.DAY_OF_MONTH, FaceUtils.getCalendarField(
					System.currentTimeMillis(), Calendar.DAY_OF_MONTH));
			time = c.getTimeInMillis();
		}
		// The default date also becomes tempUser.birthday here, so it is saved even if the user
		// never opens the picker.
		updateBirthday(time);
	}
	
	@Override
	protected final String getPageName() {
		return "个人信息";
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tvChoiceDate:
			// Converts seconds back to milliseconds for the picker; the shared
			// BirthdayPickListener later writes the chosen date through updateBirthdayOf.
			final DatePickRequest req = new DatePickRequest(this, 
					tempUser.birthday * 1000, new BirthdayPickListener(this));
			Calendar c = Calendar.getInstance();
			// 默认日期
			c.setTimeInMillis(req.time > 0 ? req.time : System.currentTimeMillis());
			
			// Calendar.MONTH is zero-based and is passed to the dialog unchanged.
			new BirthdayPickerDialog(req.activity, new DatePickListener(req), 
					c.get(Calendar.YEAR), c.get(Calendar.MONTH), 
					c.get(Calendar.DAY_OF_MONTH)).show();
			break;
		case R.id.btnNext:
			// An empty nickname shows a toast and keeps the user on this page; tempUser is not
			// changed.
			if (AppUtils.isEmptyString(nicknameEdit.getText().toString())) {
				FaceUtils.showToast("昵称不能为空");
				return;
			}
			tempUser.username = nicknameEdit.getText().toString();
			startAvatarEdit(tempUser, 1001);
			break;
		default:
			break;
		}
	}
	
	/**
	 * 更新生日
	 */
	private void updateBirthday(long time) {
		// Takes milliseconds and shows the date as yyyy-MM-dd along with its constellation. It
		// stores whole seconds, so 1000000000500 ms becomes 1000000000.
		Date date = new Date(time);
		String str = FaceUtils.formatDate(date, "yyyy-MM-dd");
		birthdayText.setText(str);
		
		constellationText.setText(ScreenUtil.formatConstellation(
				ScreenUtil.getConstellation(time)));
		tempUser.birthday = time / 1000;//单位为秒
	}
	
	/**
	 * Subclasses override this to open a different avatar page. The requestCode argument is not
	 * used; 1001 is always sent, which is the code onActivityResult checks.
	 */
	protected void startAvatarEdit(UserInfo user, int requestCode) {
		EditAvatarActivity.start(this, user, 1001);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// A cancelled result, or any other request code, leaves the page open so the user can edit
		// again.
		if (requestCode == 1001
				&& resultCode == Activity.RESULT_OK) {
			finish();
		}
	}
	
	/**
	 * Returns the live working copy, so listeners change the same object that Next later sends on.
	 */
	public static UserInfo getEditedUserInfo(EditUserInfoActivity activity) {
		return activity.tempUser;
	}
	
	/**
	 * Entry point for the outside picker listener; the time must be in milliseconds.
	 */
	public static void updateBirthdayOf(EditUserInfoActivity activity, long time) {
		activity.updateBirthday(time);
	}
}

/*
 * Edits the signed-in user's profile fields. initViews finds the rows, paints them from
 * UserSession.currentUser through onLoginFailed, wires clicks and posts one "userDetail" request.
 * Nickname and signature taps open UpdataUserInfoActivity. The gender toggle and the birthday
 * picker post "completeUser" requests through updateSex and updateBirthday, whose callbacks
 * receive this activity and the new value. Later resumes repaint from currentUser and save it to
 * PreferencesCache, and resetDetailLoaded clears the request guard.
 */
package com.iflytek.usr.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.iflytek.xmmusic.activitys.AbsTitleActivity;
import com.iflytek.xmmusic.activitys.FootMarkActivity;
import com.iflytek.xmmusic.activitys.UpdataUserInfoActivity;
import com.torbevo.kalaok.entitys.UserInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import unnamed.BirthdayDateSetListener;
import unnamed.BirthdayPickerDialog;
import unnamed.BirthdayUpdateCallback;
import unnamed.DateUtils;
import unnamed.GenderUpdateCallback;
import unnamed.AppServerClient;
import unnamed.KtvHelper;
import unnamed.LoadingDialog;
import unnamed.LocationManager;
import unnamed.PreferencesCache;
import unnamed.SignedRequest;
import unnamed.UserModifyInfoCallback;
import unnamed.UserSession;

/**
 * 修改资料
 * 
 */
public class UserModifyActivity extends AbsTitleActivity implements View.OnClickListener {
	
	private Button backButton, rightButton2;
	private TextView titleView, nicknameView, signView, genderView, 
					genderToggleView, birthdayView, constellationView;
	private View footMarkRow, nicknameRow, signRow, birthdayRow;
	/**
	 * Shared through getDateFormat; stored birthdays are multiplied by 1000 before being formatted
	 * with it.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
	
	/**
	 * False until the first onResume; the first resume does not repaint because initViews has just
	 * done so.
	 */
	private boolean resumed = false;
	private LoadingDialog progressDialog4 = null;
	private BirthdayPickerDialog birthdayPicker = null;
	
	/**
	 * Guards the userDetail request in initViews so it is posted once, until resetDetailLoaded
	 * clears it.
	 */
	private boolean detailLoaded = false;
	
	@Override
	protected final String getPageName() {
		return "修改资料";
	}
	
	@Override
	protected void onResume() {
		if (resumed) {
			onLoginFailed();
			
			//更新本地用户信息缓存
			PreferencesCache.getInstance().saveObject(UserSession.currentUser);
		}
		resumed = true;
		
		super.onResume();
	}

	public static void launch(Context context) {
		context.startActivity(new Intent(context, UserModifyActivity.class));
	}
	
	@Override
	public void onClick(View v) {
		if(v == footMarkRow){
			FootMarkActivity.start(this);
		}
		else if(v == nicknameRow){
			// The second argument selects the field to edit, 1 for nickname and 2 for signature,
			// and the current value is passed along.
			UpdataUserInfoActivity.start(this, 1, UserSession.currentUser.username);
		}
		else if(v == signRow){
			UpdataUserInfoActivity.start(this, 2, UserSession.currentUser.sign);
		}
		else if(v == genderToggleView){
			// The tag holds "0" or "1" as set in onLoginFailed, and the request sends the opposite
			// value, so a toggle tagged "0" posts sex "1".
			if ("0".equals(genderToggleView.getTag().toString())) {
				updateSex("1");
			} else {
				updateSex("0");
			}
		}
		else if(v == birthdayRow){
			//设置日期
			if(!DateUtils.isPickerDisabled()){
				// The picker opens on the stored birthday when it is positive, otherwise on
				// 1985-1-1.
				Calendar cal = Calendar.getInstance();
				try {
					//设置默认时间
					Date date = dateFormat.parse("1985-1-1");
					// birthday is multiplied by 1000 into milliseconds, so a stored 500000000
					// becomes 500000000000; if parsing throws, cal keeps the current time from
					// getInstance.
					cal.setTimeInMillis(UserSession.currentUser.birthday > 0? UserSession.currentUser.birthday * 1000L : date.getTime());
				} catch (ParseException e) {
					e.printStackTrace();
				}

				int year = cal.get(Calendar.YEAR);
				// Calendar.MONTH is zero-based, so January reaches the picker as 0.
				int month = cal.get(Calendar.MONTH);
				int day = cal.get(Calendar.DAY_OF_MONTH);
				birthdayPicker = new BirthdayPickerDialog(this, new BirthdayDateSetListener(this), year, month, day);
				birthdayPicker.show();
			}
		}
		else if(v == backButton){
			this.finish();
		}
	}
	
	public static SimpleDateFormat getDateFormat(UserModifyActivity activity) {
		return activity.dateFormat;
	}
	
	/**
	 * Shows the waiting dialog before posting, so progressDialog4 must already exist, which
	 * initViews ensures; GenderUpdateCallback gets the value that was sent.
	 */
	private void updateSex(final String sex) {
		progressDialog4.setMessage(getString(R.string.progress_waiting));
		progressDialog4.show();
		
		SignedRequest request = new SignedRequest("completeUser");
		request.putString("sex", sex);
		
		AppServerClient.post(request, new GenderUpdateCallback(this, sex));
	}
	
	/**
	 * Same flow as updateSex for the birthday field, with the activity passed explicitly; the
	 * value is sent unchanged and also handed to BirthdayUpdateCallback.
	 */
	public static void updateBirthday(final UserModifyActivity activity, final long it) {
		activity.progressDialog4.setMessage(activity.getString(R.string.progress_waiting));
		activity.progressDialog4.show();
		
		SignedRequest request = new SignedRequest("completeUser");
		request.putLong("birthday", it);
		
		AppServerClient.post(request, new BirthdayUpdateCallback(activity, it));
	}

	@Override
	protected final void initViews(View root) {
		setTitleBarVisible(false);
		backButton = (Button) root.findViewById(R.id.titlebar_back);
		titleView = (TextView) root.findViewById(R.id.titlebar_title);
		rightButton2 = (Button) root.findViewById(R.id.titlebar_right_btn2);
		root.findViewById(R.id.titlebar_right_btn1);
		rightButton2.setVisibility(View.GONE);
		nicknameView = (TextView) root.findViewById(R.id.user_modify_name);
		signView = (TextView) root.findViewById(R.id.user_modify_sign);
		genderView = (TextView) root.findViewById(R.id.item_user_modify_sex);
		genderToggleView = (TextView) root.findViewById(R.id.gender_toggle_tv);
		birthdayView = (TextView) root.findViewById(R.id.user_modify_birthday);
		footMarkRow = root.findViewById(R.id.footmark_row);
		nicknameRow = root.findViewById(R.id.user_modify_name_row);
		signRow = root.findViewById(R.id.user_modify_sign_row);
		birthdayRow = root.findViewById(R.id.user_modify_birthday_row);
		constellationView = (TextView) root.findViewById(R.id.constellation_tv);
		
		// Created before onLoginFailed runs, so the null check there does not make a second
		// dialog.
		progressDialog4 = new LoadingDialog(this);
		progressDialog4.setMessage(getString(R.string.progress_loading));
		
		onLoginFailed();
		
		genderToggleView.setOnClickListener(this);
		footMarkRow.setOnClickListener(this);
		birthdayRow.setOnClickListener(this);
		signRow.setOnClickListener(this);
		nicknameRow.setOnClickListener(this);
		backButton.setOnClickListener(this);
		
		//拉取用户信息
		if (!detailLoaded) {
			detailLoaded = true;
			//从网络获取最新的用户信息
			SignedRequest request = new SignedRequest("userDetail");
			request.putInt("uid", UserSession.currentUser.uid);
			// Sends the uid with the device's current longitude and latitude; currentLocation must
			// already be set.
			request.putDouble("longitude", LocationManager.getInstance().currentLocation.getLongitude());
			request.putDouble("latitude", LocationManager.getInstance().currentLocation.getLatitude());
			
			AppServerClient.post(request, new UserModifyInfoCallback(this));
		}
	}
	
	@Override
	protected final int getContentLayoutId() {
		return R.layout.user_modify_container;
	}

	@Override
	protected final String getTitleText() {
		return null;
	}
	
	/**
	 * Sets the title, creates progressDialog4 if it is still null, then repaints every field from
	 * UserSession.currentUser; with no current user only the title changes.
	 */
	private void onLoginFailed() {
		String modifyUser = getString(R.string.modify_user);
		titleView.setText(modifyUser);
		
		if(progressDialog4 == null) progressDialog4 = new LoadingDialog(this);
		UserInfo userInfo = UserSession.currentUser;
		if(userInfo != null) {
			// A null or empty username shows as an empty string.
			nicknameView.setText(KtvHelper.hasLength(userInfo.username) ? userInfo.username : "");
			
			// sex 0 shows female with the toggle off and tag "0"; any other value shows male with
			// the toggle on and tag "1".
			if (userInfo.sex == 0) {
				genderView.setText(R.string.female);
				genderView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_female), null, null, null);
				genderToggleView.setTag("0");
				genderToggleView.setBackgroundResource(R.drawable.switch_bg_off);
			}
			else {
				genderView.setText(R.string.male);
				genderView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_male), null, null, null);
				genderToggleView.setTag("1");
				genderToggleView.setBackgroundResource(R.drawable.switch_bg_on);
			}
			signView.setText(userInfo.sign == null ? "" : userInfo.sign);
			// A birthday of 0 counts as unset: the default date text is shown and the
			// constellation is left blank.
			if(userInfo.birthday == 0){
				//设置默认时间
				birthdayView.setText("1985-1-1");
				
				//设置星座
				constellationView.setText("");
			}
			else {
				//设置日期
				birthdayView.setText(dateFormat.format(new Date(UserSession.currentUser.birthday * 1000L)).toString());
				// The constellation comes from the same millisecond birthday that is formatted
				// above.
				constellationView.setText(DateUtils.getConstellation(DateUtils.toDate(UserSession.currentUser.birthday * 1000L)));
			}
		}
	}

	public static BirthdayPickerDialog getBirthdayPicker(UserModifyActivity context) {
		return context.birthdayPicker;
	}

	public static LoadingDialog getProgressDialog(UserModifyActivity context) {
		return context.progressDialog4;
	}

	public static TextView getBirthdayView(UserModifyActivity context) {
		return context.birthdayView;
	}

	public static TextView getConstellationView(UserModifyActivity context) {
		return context.constellationView;
	}

	public static TextView getGenderView(UserModifyActivity context) {
		return context.genderView;
	}

	public static TextView getGenderToggleView(UserModifyActivity context) {
		return context.genderToggleView;
	}
	
	/**
	 * Clears detailLoaded so the next initViews run posts userDetail again, and returns false.
	 */
	public static boolean resetDetailLoaded(UserModifyActivity context, boolean value) {
		context.detailLoaded = false;
		return false;
	}
}

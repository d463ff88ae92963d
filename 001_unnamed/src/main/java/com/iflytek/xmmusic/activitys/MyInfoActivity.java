/*
 * Shows and edits the signed-in user's own profile. onCreate sends a userDetail request, and
 * initParams fills the views from UserSession.currentUser. onResume runs that fill again and
 * caches the user on each resume after the first. Sex and birthday changes go out as completeUser
 * requests, while name, signature and avatar changes go to other screens or to EditUserPhotoUtils.
 * The callbacks reach this activity's views, dialog, date format and paused flag through the
 * public static accessors.
 */
package com.iflytek.xmmusic.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.iflytek.utils.EditUserPhotoUtils;
import com.iflytek.utils.EditUserPhotoUtils.PhotoUploadType;
import com.torbevo.kalaok.entitys.UserInfo;
import com.torbevo.kalaok.views.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import unnamed.MyInfoAvatarLoadListener;
import unnamed.AvatarUploadListener;
import unnamed.BirthdayPickerDialog;
import unnamed.BirthdayPickerListener;
import unnamed.MyInfoBirthdayUpdateCallback;
import unnamed.DateUtils;
import unnamed.AppServerClient;
import unnamed.ImageLoaderHelper;
import unnamed.KtvHelper;
import unnamed.LoadingDialog;
import unnamed.LocationManager;
import unnamed.MyInfoLoadCallback;
import unnamed.PreferencesCache;
import unnamed.SexUpdateCallback;
import unnamed.SignedRequest;
import unnamed.UserSession;

public class MyInfoActivity extends TitleBaseActivity implements View.OnClickListener {
	
	private CircleImageView avatarView; //用户头像
	private ImageView avatarEditView, avatarBgView; //头像修改按钮
	private TextView usernameText; //用户名
	private TextView signText; //用户签名
	private TextView sexText; //用户性别
	private TextView sexToggleText; //用户点击做性别切换
	private TextView birthdayText;//用户生日
	private View footMarkView; //足迹
	private TextView strengthText; //战斗力
	private TextView popularityText; //人气
	/**
	 * Formats birthdays for display and parses the "1985-1-1" default, which the yyyy-MM-dd
	 * pattern also accepts with single-digit month and day.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat ("yyyy-MM-dd");
	/**
	 * Stays false until the first onResume, so only later resumes refresh the views and save the
	 * user.
	 */
	private boolean dataLoaded = false;
	private LoadingDialog loadingDialog = null;
	private BirthdayPickerDialog datePicker = null; //生日选择窗口
	/**
	 * True between onPause and the next onResume; callbacks read it through isPaused.
	 */
	private boolean paused = false;
	private View nameRowView; //昵称视图
	private View signRowView; //签名视图
	private View birthdayRowView; //生日视图
	private TextView ageText; //年龄
	
	/**
	 * 是否请求中
	 */
	private boolean requesting = false;
	
	public static CircleImageView getAvatarView(MyInfoActivity activity){
		return activity.avatarView;
	}
	
	/**
	 * Shows the saving dialog and sends completeUser with only the birthday field;
	 * MyInfoBirthdayUpdateCallback gets the same value.
	 */
	public static void updateBirthday(MyInfoActivity activity, long birthday) {
        activity.loadingDialog.setMessage(activity.getString(R.string.saving_progress));
        activity.loadingDialog.show();
        SignedRequest request = new SignedRequest("completeUser");
        request.putLong("birthday", birthday);
        AppServerClient.send(request, new MyInfoBirthdayUpdateCallback(activity, birthday));
        
    }
	
	/**
	 * Clears the pending flag so that another userDetail request can be sent.
	 */
	public static boolean resetRequesting(MyInfoActivity activity, boolean requesting) {
        activity.requesting = false;
        return false;
	}
	
	public static ImageView getAvatarBgView(MyInfoActivity activity){
		return activity.avatarBgView;
	}
	
	public static BirthdayPickerDialog getDatePicker(MyInfoActivity activity){
		return activity.datePicker;
	}
	
	public static SimpleDateFormat getDateFormat(MyInfoActivity activity){
		return activity.dateFormat;
	}
	
	public static boolean isPaused(MyInfoActivity activity){
		return activity.paused;
	}
	
	public static LoadingDialog getLoadingDialog(MyInfoActivity activity){
		return activity.loadingDialog;
	}
	
	public static TextView getBirthdayText(MyInfoActivity activity) {
        return activity.birthdayText;
    }

    public static TextView getAgeText(MyInfoActivity activity) {
        return activity.ageText;
    }
    
    public static TextView getSexText(MyInfoActivity activity){
    	return activity.sexText;
    }
    
    public static TextView getSexToggleText(MyInfoActivity activity){
    	return activity.sexToggleText;
    }
	
	/**
	 * 加载布局并请求用户详情
	 */
	@Override
	protected void onCreate() {
		setContentView(R.layout.my_info);
		// The flag stops a duplicate userDetail request; it needs a logged-in user and a current
		// location, since both are read here.
		if (!this.requesting) {
            this.requesting = true;
            SignedRequest request = new SignedRequest("userDetail");
            request.putInt("uid", UserSession.currentUser.uid);
            request.putDouble("longitude", LocationManager.getInstance().currentLocation.getLongitude());
            request.putDouble("latitude", LocationManager.getInstance().currentLocation.getLatitude());
            AppServerClient.send(request, new MyInfoLoadCallback(this));
        }
	
	}
	
	@Override
	protected void initViews() {
		initTitle();
		rightButton.setVisibility(View.GONE);
		avatarView  = (CircleImageView) findViewById(R.id.ktv_user_avatar);
		avatarEditView = (ImageView) findViewById(R.id.ktv_user_photo_edit);
		avatarBgView = (ImageView) findViewById(R.id.ktv_user_avatar_bg);
		usernameText = (TextView) findViewById(R.id.ktv_user_name);
		signText = (TextView) findViewById(R.id.userSign);
		sexText = (TextView) findViewById(R.id.myinfo_usersex);
		sexToggleText = (TextView) findViewById(R.id.myinfo_toggle_sex);
		birthdayText = (TextView) findViewById(R.id.userBirthday);
		footMarkView = findViewById(R.id.trailBg);
		strengthText = (TextView) findViewById(R.id.strength_num);
		popularityText = (TextView) findViewById(R.id.popularity_num);
		nameRowView = findViewById(R.id.ll_user_name);
		signRowView = findViewById(R.id.ll_user_signature);
		birthdayRowView = findViewById(R.id.ll_birthday);
		ageText = (TextView) findViewById(R.id.user_age);
		// Made here with the loading message; initParams creates one only if this has not run.
		loadingDialog = new LoadingDialog(context);
        loadingDialog.setMessage(getString(R.string.loading_please_wait));
	}

	@Override
	protected void initParams() {
		setTitle(getString(R.string.my_info_title));
		if(loadingDialog == null){
			loadingDialog = new LoadingDialog(context);
		}
		
		UserInfo user = UserSession.currentUser;
		if(user != null){
			usernameText.setText(KtvHelper.hasLength(user.username)? user.username: "");
			// Sex 0 is female and any other value is male; the toggle's tag records the current
			// value as "0" or "1", and onClick reads it.
			if(user.sex == 0){
				sexText.setText(R.string.gender_female_label);
				sexText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.woman_icon), null, null, null);
				sexToggleText.setTag("0");
				sexToggleText.setBackgroundResource(R.drawable.sex_women_icon_1);
			}else{
				sexText.setText(R.string.gender_male_label);
				sexText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.man_icon), null, null, null);
				sexToggleText.setTag("1");
				sexToggleText.setBackgroundResource(R.drawable.sex_men_icon_1);
			}
			strengthText.setText(KtvHelper.hasLength(user.strength)? user.strength: "0");
			popularityText.setText(KtvHelper.hasLength(user.popularity)? user.popularity: "0");
			signText.setText(user.sign == null? "": user.sign);
			// A birthday of 0 means not set and shows the 1985-1-1 placeholder with an empty age;
			// otherwise the stored seconds are multiplied by 1000 for Date.
			if (user.birthday == 0L){
				birthdayText.setText("1985-1-1");				
                ageText.setText("");
			} else {
				birthdayText.setText(dateFormat.format(new Date(UserSession.currentUser.birthday * 1000L)).toString());
                ageText.setText(DateUtils.formatDateTime(DateUtils.toDate(UserSession.currentUser.birthday * 1000L)));
			}
			
			ImageLoaderHelper.getInstance().displayImage(UserSession.currentUser.avatar, avatarView, R.drawable.morentouxiang, new MyInfoAvatarLoadListener(this));
		}
	}
	
	@Override
	protected void onResume() {
		// The first resume only sets the flag; each later one, such as a return from the name
		// editor, reads currentUser again and saves it to PreferencesCache.
		if(dataLoaded){
			initParams();
			PreferencesCache.getInstance().saveObject(UserSession.currentUser);
		}
		dataLoaded = true;
		paused = false;
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		paused = true;
	}

	@Override
	protected void initListeners() {
		avatarView.setOnClickListener(this);
		avatarEditView.setOnClickListener(this);
		sexToggleText.setOnClickListener(this);
		birthdayRowView.setOnClickListener(this);
		signRowView.setOnClickListener(this);
		nameRowView.setOnClickListener(this);
		footMarkView.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		if (view == footMarkView) {
			FootMarkActivity.start(context);
		} else if (view == avatarView || view == avatarEditView) {
			EditUserPhotoUtils.getInstance().choosePhoto(MyInfoActivity.this, PhotoUploadType.AVATAR);
		} else if (view == nameRowView) {
            UpdataUserInfoActivity.start(context, 1, UserSession.currentUser.username);
        } else if (view == signRowView) {
            UpdataUserInfoActivity.start(context, 2, UserSession.currentUser.sign);
        } else if (view == sexToggleText) {
        	// Tag "0" sends "1", and any other tag sends "0".
        	if("0".equals(sexToggleText.getTag().toString())){
        		updateSex("1");
        	}else{
        		updateSex("0");
        	}
        } else if (view == birthdayRowView) {
            Calendar calendar = Calendar.getInstance();

            // The picker starts at the saved birthday, or at the parsed 1985-1-1 default; if
            // parsing fails, the calendar stays at the current time.
            try {
                Date defaultDate = this.dateFormat.parse("1985-1-1");
                calendar.setTimeInMillis(UserSession.currentUser.birthday > 0L
                        ? UserSession.currentUser.birthday * 1000L
                        : defaultDate.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Calendar fields 1, 2 and 5 are YEAR, the zero-based MONTH and DAY_OF_MONTH, in the
            // form the picker dialog takes them.
            int year = calendar.get(1);
            int month = calendar.get(2);
            int day = calendar.get(5);
            this.datePicker = new BirthdayPickerDialog(this.context, new BirthdayPickerListener(this), year, month, day);
            this.datePicker.show();
        }else if (view == backButton){
        	finish();
        }
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		Intent intent = null;
        // A null result falls back to the activity's own intent, or to a new one, so the extra
        // below is never put on null.
        if(data == null){
            intent = getIntent();
            if(intent == null){
                intent = new Intent();
            }
        }else{
            intent = data;
        }
		// Marks the result with myinfotag before EditUserPhotoUtils handles it as an avatar
		// upload.
		intent.putExtra("myinfotag", true);
		EditUserPhotoUtils.getInstance().handleActivityResult(requestCode, resultCode, intent, PhotoUploadType.AVATAR, new AvatarUploadListener(MyInfoActivity.this));
	}
	
	/**
	 * 修改性别信息
	 */
	private void updateSex(String sex) {
		// Same flow as updateBirthday, but only the sex field is sent, and SexUpdateCallback gets
		// the new value.
		loadingDialog.setMessage(getString(R.string.saving_progress));
		loadingDialog.show();
		SignedRequest request = new SignedRequest("completeUser");
		request.putString("sex", sex);
	    AppServerClient.send(request, new SexUpdateCallback(this, sex));
	}

	@Override
	protected String getTagForSunFlower() {
		return "个人中心";
	}

}

/*
 * Shows the signed-in user's own profile centre. initViews fills the avatar, experience and coin
 * views from UserSession.currentUser, wires the click targets, embeds a FootMarkFragment for the
 * same uid and posts a signed "userDetail" request whose result goes to UserCenterInfoCallback.
 * Later resumes repaint from currentUser and save it to PreferencesCache. Avatar taps start the
 * photo editor, whose result returns through onActivityResult to EditUserPhotoUtils with an
 * AvatarChangeCallback. Static getters and isPaused let other classes reach the views and the
 * pause state.
 */
package com.iflytek.usr.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.iflytek.ui.base.ComAppsettingWebActivity;
import com.iflytek.utils.EditUserPhotoUtils;
import com.iflytek.utils.EditUserPhotoUtils.PhotoUploadType;
import com.iflytek.xmmusic.activitys.AbsTitleActivity;
import com.torbevo.kalaok.entitys.UserInfo;
import com.torbevo.kalaok.views.CircleImageView;

import unnamed.AvatarChangeCallback;
import unnamed.AvatarLoadListener;
import unnamed.AppServerClient;
import unnamed.ImageLoaderHelper;
import unnamed.LoadingDialog;
import unnamed.LocationManager;
import unnamed.PreferencesCache;
import unnamed.SignedRequest;
import unnamed.UserCenterInfoCallback;
import unnamed.UserSession;

/**
 *	个人中心界面
 */
public class UserCenterActivity extends AbsTitleActivity implements View.OnClickListener {
	
	private LoadingDialog progressDialog3 = null;
	private CircleImageView avatarView;
	private ImageView vipIconView;
	private TextView expView, kCoinView;
	private ImageView editAvatarView;
	
	/**
	 * resumedOnce stays false until the first onResume, which needs no repaint; paused follows
	 * onPause and onResume so isPaused can report it.
	 */
	private boolean resumedOnce = false, paused = false;
	
	@Override
	protected final String getPageName() {
		return "个人中心";
	}
	
	@Override
	protected final void initViews(View root) {
		// The built-in title bar is hidden; the layout supplies a view with id titlebar_back,
		// which onClick handles.
		setTitleBarVisible(false);
		avatarView = (CircleImageView) root.findViewById(R.id.user_center_avatar);
		editAvatarView = (ImageView) root.findViewById(R.id.user_center_avatar_edit);
		vipIconView = (ImageView) root.findViewById(R.id.user_center_vip_icon);
		expView = (TextView) root.findViewById(R.id.user_center_exp);
		kCoinView = (TextView) root.findViewById(R.id.user_center_kcoin);
		
		progressDialog3 = new LoadingDialog(this);
		progressDialog3.setMessage(getString(R.string.progress_loading));
		
		//初始化用户信息
		onLoginFailed();
		
		avatarView.setOnClickListener(this);
		editAvatarView.setOnClickListener(this);
		root.findViewById(R.id.titlebar_back).setOnClickListener(this);
		root.findViewById(R.id.user_center_setting_layout).setOnClickListener(this);
		root.findViewById(R.id.user_center_exp_rule).setOnClickListener(this);
		
		//添加足迹fragment
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		Fragment fragment = new FootMarkFragment();
		Bundle args = new Bundle();
		// The fragment receives the current uid in its arguments under "uid".
		args.putInt("uid", UserSession.currentUser.uid);
		fragment.setArguments(args);
		transaction.add(R.id.user_center_foot_mark_fragment_container, fragment);
		transaction.commit();
		
		//请求数据
		SignedRequest request = new SignedRequest("userDetail");
		int uid = UserSession.currentUser.uid;
		request.putInt("uid", uid);
		// The request carries the device's current longitude and latitude along with the uid, so
		// currentLocation must already be set.
		request.putDouble("longitude", LocationManager.getInstance().currentLocation.getLongitude());
		request.putDouble("latitude", LocationManager.getInstance().currentLocation.getLatitude());
		
		AppServerClient.post(request, new UserCenterInfoCallback(this));
		
	}

	/**
	 * 初始化用户信息
	 */
	private void onLoginFailed() {
		UserInfo userInfo = UserSession.currentUser;
		if (userInfo != null) {
			expView.setText(String.valueOf(userInfo.exp));
			kCoinView.setText(String.valueOf(userInfo.kCoin));
			
			ImageLoaderHelper.getInstance().displayImage(UserSession.currentUser.avatar, avatarView, R.drawable.default_user_img, new AvatarLoadListener(this));
		}
	}

	@Override
	protected final int getContentLayoutId() {
		return R.layout.user_center_container;
	}

	@Override
	protected final String getTitleText() {
		return null;
	}
	
	@Override
	protected void onResume() {
		// Skipped on the first resume because initViews has just painted the same data; on later
		// resumes the views are repainted and the possibly changed currentUser is written to the
		// local cache.
		if (resumedOnce) {
			onLoginFailed();
			
			//更新本地用户信息缓存
			PreferencesCache.getInstance().saveObject(UserSession.currentUser);
		}
		resumedOnce = true;
		paused = false;
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		paused = true;
	}
	
	public static boolean isPaused(UserCenterActivity context) {
		return context.paused;
	}

	public static void launch(Context context) {
		Intent intent = new Intent(context, UserCenterActivity.class);
		context.startActivity(intent);
	}
	
	@Override
	public void onClick(View v) {
		if (v == avatarView || v == editAvatarView) {
			EditUserPhotoUtils.getInstance().startEdit(this, PhotoUploadType.AVATAR);
		}
		else if (v.getId() == R.id.titlebar_back) {
			finish();
		}
		else if (v.getId() == R.id.user_center_setting_layout) {
			UserModifyActivity.launch(this);
		}
		else if (v.getId() == R.id.user_center_exp_rule) {
			ComAppsettingWebActivity.start(this, "经验获取规则", "expInfoUrl");
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Falls back to the launch intent and then to an empty Intent, so the extra below can be
		// attached even when the result carries no data.
		if (data == null) {
			data = getIntent();
			if (data == null) {
				data = new Intent();
			}
		}
		//标记该回调来自个人中心
		data.putExtra("myinfotag", true);
		// The request and result codes pass through unchanged; AVATAR tells the helper which kind
		// of photo is being handled.
		EditUserPhotoUtils.getInstance().handleResult(requestCode, resultCode, data, PhotoUploadType.AVATAR, new AvatarChangeCallback(this));
	}
	
	public static CircleImageView getAvatarView(UserCenterActivity context) {
		return context.avatarView;
	}
	
	public static ImageView getVipIconView(UserCenterActivity context) {
		return context.vipIconView;
	}
	
	public static TextView getKCoinView(UserCenterActivity context) {
		return context.kCoinView;
	}
	
	public static TextView getExpView(UserCenterActivity context) {
		return context.expView;
	}
}

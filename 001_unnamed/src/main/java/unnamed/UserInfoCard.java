/*
 * User summary card for the menu. getView inflates the card, finds the avatar, name, level, follow
 * and fans views, fills them through refresh, and attaches one UserInfoCardClickListener to the
 * from, to and level views. refresh shows placeholders when nobody is logged in and shows the
 * current user's data otherwise. Each activity-typed onClick shows a message dialog and opens a
 * user screen only if checkLoginOrRedirect returns true.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.iflytek.ui.HomeFragmentActivity;
import com.iflytek.ui.base.BaseFragmentActivity;
import com.iflytek.usr.ui.MyInfoModifyActivity;
import com.iflytek.usr.ui.UserCenterActivity;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.iflytek.xmmusic.ui.main.MainActivity;

/**
 * 用户信息卡
 */
public final class UserInfoCard implements MenuItem
{
	/**
	 * Package-private so that UserInfoCardClickListener can start activities from it.
	 */
	Activity activity;
	private View rootView;
	private ImageView avatarView;
	private TextView nameView;
	private TextView levelView;
	private TextView followView;
	private TextView fansView;
	private View fromLayout;
	private View toLayout;
	/**
	 * refresh stores ChatSessionCache.getNewMsgCount() here. The value is 0 until refresh first
	 * runs.
	 */
	public int gender = 0;
	
	public UserInfoCard(Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public View getView()
	{
		// Unlike the other menu items, nothing is cached here. Each call inflates a new layout and
		// replaces every view field, so later refresh calls update only the most recent view.
		rootView = LayoutInflater.from(KtvApplication.getInstance()).inflate(R.layout.menu_user_info, null);
		nameView = (TextView) rootView.findViewById(R.id.name);
		avatarView = (ImageView) rootView.findViewById(R.id.avatar);
		fromLayout=rootView.findViewById(R.id.lay_from);
		toLayout=rootView.findViewById(R.id.lay_to);
		levelView = (TextView) rootView.findViewById(R.id.levelView);
		
		followView=(TextView)rootView.findViewById(R.id.tv_follow);
		fansView=(TextView)rootView.findViewById(R.id.tv_fans);
		
		// refresh runs only after every view field is found, because it writes to all of them.
		refresh();
		// One listener instance serves all three views and tells them apart by view ID.
		View.OnClickListener listener = createClickListener();
		fromLayout.setOnClickListener(listener);
		toLayout.setOnClickListener(listener);
		levelView.setOnClickListener(listener);
		return rootView;
	}

	/**
	 * 创建点击事件监听器
	 * @return
	 */
	private View.OnClickListener createClickListener()
	{
		return new UserInfoCardClickListener(this);
	}
	@Override
	public void onClick(HomeFragmentActivity homeFragmentActivity)
	{
		FaceUtils.showMessageDialog(homeFragmentActivity, R.string.usr_info_dailog_title, R.string.usr_info_dailog_message);
		// The user center opens only when checkLoginOrRedirect returns true. Otherwise nothing
		// more happens here.
		if(FaceUtils.checkLoginOrRedirect(homeFragmentActivity))
		{
    		UserCenterActivity.launch(homeFragmentActivity);
		}
	}
	
	/**
	 * Needs getView to have run first, since the view fields it writes are assigned there. Each
	 * call re-reads the login state and the current user's fields.
	 */
	public void refresh(){
		gender = ChatSessionCache.getNewMsgCount();
		//未登录时的显示
		if(!FaceUtils.isLoggedIn()){
			// While logged out, a default face and nickname are shown, both counts show the
			// literal "0", and the level label is hidden.
			avatarView.setImageResource(R.drawable.face_default);
			nameView.setText(R.string.not_logon_nickname);
			followView.setText("0");
			fansView.setText("0");
			levelView.setVisibility(View.GONE);
		}else{//已经登录
			ImageLoaderHelper.getInstance().displayImage(UserSession.currentUser.avatar, avatarView, R.drawable.face_default);
			nameView.setText(UserSession.currentUser.username);
			followView.setText(Integer.toString(UserSession.currentUser.follow));
			fansView.setText(Integer.toString(UserSession.currentUser.fans));
			levelView.setVisibility(View.VISIBLE);
			// A missing user level falls back to the fixed label 会员 instead of calling getName on
			// null.
			if(UserSession.currentUser.userLevel !=null){
				levelView.setText(UserSession.currentUser.userLevel.getName());
			}else{
				levelView.setText("会员");
			}
		}
	}
	@Override
	public void onClick(MainActivity mainActivity)
	{
		// From MainActivity and BaseFragmentActivity, the same dialog and login check lead to
		// MyInfoModifyActivity rather than the user center.
		FaceUtils.showMessageDialog(mainActivity, R.string.usr_info_dailog_title, R.string.usr_info_dailog_message);
		if (FaceUtils.checkLoginOrRedirect(mainActivity))
		{
			MyInfoModifyActivity.launch(mainActivity);
		}
	}
	@Override
	public void onClick(BaseFragmentActivity baseFragmentActivity)
	{
		FaceUtils.showMessageDialog(baseFragmentActivity, R.string.usr_info_dailog_title, R.string.usr_info_dailog_message);
		if (FaceUtils.checkLoginOrRedirect(baseFragmentActivity))
		{
			MyInfoModifyActivity.launch(baseFragmentActivity);
		}
	}
}

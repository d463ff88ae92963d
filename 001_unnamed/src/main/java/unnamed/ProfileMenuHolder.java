/*
 * Profile-page menu block with four rows: mall, orders, login and settings. getView inflates the
 * layout once, finds the rows and registers this object as their click listener. onClick(View)
 * tells the rows apart by reference and starts the matching screen from the activity passed to the
 * constructor. The three activity-typed onClick overloads from MenuItem are empty.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.iflytek.ui.HomeFragmentActivity;
import com.iflytek.ui.base.BaseFragmentActivity;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.iflytek.xmmusic.activitys.SettingActivity;
import com.iflytek.xmmusic.mall.MallActivity;
import com.iflytek.xmmusic.myorder.MyOrderActivity;
import com.iflytek.xmmusic.ui.main.MainActivity;
import com.iflytek.xmmusic.xm.login.XMLoginActivity;

/**
 * 我的页面的菜单项
 */
public final class ProfileMenuHolder implements View.OnClickListener,
		MenuItem
{
	private Activity activity;
	private LinearLayout orderLayout;
	private LinearLayout loginLayout;
	private LinearLayout settingsLayout;
	private LinearLayout mallLayout;
	private View rootView;

	public ProfileMenuHolder(Activity activity2)
	{
		this.activity = activity2;
	}
	
	@Override
	public View getView()
	{
		// The four layout fields are assigned only here, so onClick(View) can match a row only
		// after getView has run at least once.
		if (null == rootView)
		{
			LayoutInflater inflater = LayoutInflater.from(KtvApplication.getInstance());
			rootView = inflater.inflate(R.layout.menu_profile, null);
			
			mallLayout = (LinearLayout) rootView.findViewById(R.id.lay_mall);
			orderLayout = (LinearLayout) rootView.findViewById(R.id.lay_order);
			loginLayout = (LinearLayout) rootView.findViewById(R.id.lay_login);
			settingsLayout = (LinearLayout) rootView.findViewById(R.id.lay_settings);
		}
		
		// Listeners are attached on every call, outside the caching branch. Repeating this only
		// re-registers the same listener object.
		mallLayout.setOnClickListener(this);
		orderLayout.setOnClickListener(this);
		loginLayout.setOnClickListener(this);
		settingsLayout.setOnClickListener(this);
		return rootView;
	}

	@Override
	public void onClick(View v)
	{
		// Views are compared by reference rather than by ID, so only the exact row views found in
		// getView match.
		if(v == mallLayout){
			MallActivity.launch(activity);
		}
		else if(v == orderLayout){
			MyOrderActivity.start(activity);
		}
		else if (v == loginLayout)
		{
			// A user who is already logged in gets no action from the login row.
			if(!FaceUtils.isLoggedIn()){//未登录，跳到登录界面
				Intent intent = new Intent(activity, XMLoginActivity.class);
				activity.startActivity(intent);
			}
		}
		else if (v == settingsLayout)
		{
			// Settings shows a message dialog first and then opens SettingActivity.
			FaceUtils.showMessageDialog(activity, R.string.usr_menu_dailog_title, R.string.usr_menu_dailog_message);
			
			SettingActivity.start(activity);
		}
	}

	@Override
	public void onClick(HomeFragmentActivity homeFragmentActivity)
	{
		
	}

	@Override
	public void onClick(MainActivity mainActivity)
	{
		
	}

	@Override
	public void onClick(BaseFragmentActivity baseFragmentActivity)
	{
		
	}

}

/*
 * Sidebar row that invites the user to log in. getView inflates the red-pack row layout once, sets
 * the not-logged-in tip, a login icon and a larger text size, and caches the result. A click from
 * the home activity opens the login screen, and the other two click overloads do nothing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.iflytek.ui.HomeFragmentActivity;
import com.iflytek.ui.base.BaseFragmentActivity;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.iflytek.xmmusic.ui.main.MainActivity;
import com.iflytek.xmmusic.xm.login.XMLoginActivity;

/**
 * 主页左侧菜单栏中登录菜单项
 */
public final class LoginMenu implements MenuItem
{
	private View rootView;
	private TextView titleView;
	
	@Override
    public View getView()
	{
		// The row is built on the first call only, so the text, drawable and size are applied once
		// and reused afterwards.
		if (null == rootView)
		{
			LayoutInflater inflater = LayoutInflater.from(KtvApplication.getInstance());
			rootView = inflater.inflate(R.layout.menu_red_pack, null);
			rootView.setBackgroundResource(R.drawable.menu_item_light_bk);
			titleView = (TextView) rootView.findViewById(R.id.title);
			titleView.setText(R.string.not_login_tip);
			titleView.setCompoundDrawablesWithIntrinsicBounds(KtvApplication.getInstance().getResources().getDrawable(R.drawable.login_menu_icon), null,
			        null, null);
			// setTextSize with a plain number uses scaled pixels, so 16 follows the user's font
			// scale setting.
			titleView.setTextSize(16);
		}
		return rootView;
	}

	@Override
    public void onClick(HomeFragmentActivity homeFragmentActivity)
	{
		//跳转到登录界面
		XMLoginActivity.start(homeFragmentActivity);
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

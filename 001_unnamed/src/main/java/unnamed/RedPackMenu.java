/*
 * Sidebar menu row for the red-pack center. getView builds a cached row from the red-pack layout,
 * sets its title, its icon and the background of the number badge. A click from the home activity
 * opens the login screen when no user is logged in and the red-pack list otherwise. The other two
 * click overloads are empty.
 */
package unnamed;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.iflytek.redpack.ui.RedPackListFragmentActivity;
import com.iflytek.ui.HomeFragmentActivity;
import com.iflytek.ui.base.BaseFragmentActivity;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.iflytek.xmmusic.ui.main.MainActivity;
import com.iflytek.xmmusic.xm.login.XMLoginActivity;

/**
 * 主页左侧菜单栏中红包中心菜单项
 */
public final class RedPackMenu implements MenuItem
{
	private View rootView;
	private TextView titleView;
	private TextView badgeView;

	@Override
    public View getView()
	{
		if (null == rootView)
		{
			LayoutInflater inflater = LayoutInflater.from(KtvApplication.getInstance());
			rootView = inflater.inflate(R.layout.menu_red_pack, null);
			
			titleView = (TextView) rootView.findViewById(R.id.title);
			// The badge view only gets its background in this class. Its text and visibility are
			// not set here.
			badgeView = (TextView) rootView.findViewById(R.id.number_badge);
			
			rootView.setBackgroundResource(R.drawable.menu_item_light_bk);
			titleView.setText(R.string.red_pack_title);
			titleView.setCompoundDrawablesWithIntrinsicBounds(KtvApplication.getInstance().getResources().getDrawable(R.drawable.red_pack_menu_icon), null,
			        null, null);
			badgeView.setBackgroundResource(R.drawable.bg_number_badge);
		}
		return rootView;
	}

	@Override
    public void onClick(HomeFragmentActivity homeFragmentActivity)
	{
		// Login is checked at click time, not when the row is built, so the same cached row leads
		// to different screens as the login state changes.
		if (!FaceUtils.isLoggedIn())
		{
			//未登录显示登录界面
			XMLoginActivity.start(homeFragmentActivity);
		}
		else
		{
			//跳转到红包界面
			Intent intent = new Intent(homeFragmentActivity, RedPackListFragmentActivity.class);
			homeFragmentActivity.startActivity(intent);
		}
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

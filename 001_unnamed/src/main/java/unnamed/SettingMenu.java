/*
 * Sidebar menu row for settings. getView inflates the red-pack row layout once, with a settings
 * title and icon, and caches it. A click from the home activity shows a message dialog and then
 * opens SettingActivity. The MainActivity and BaseFragmentActivity overloads do nothing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.iflytek.ui.HomeFragmentActivity;
import com.iflytek.ui.base.BaseFragmentActivity;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.iflytek.xmmusic.activitys.SettingActivity;
import com.iflytek.xmmusic.ui.main.MainActivity;

/**
 * 主页左侧菜单栏中设置菜单项
 */
public final class SettingMenu implements MenuItem
{
	private View rootView;
	private TextView titleView;

	@Override
	public View getView()
	{
		// The row is inflated and configured only on the first call, and later calls return the
		// cached view.
		if (null == rootView)
		{
			LayoutInflater inflater = LayoutInflater.from(KtvApplication.getInstance());
			rootView = inflater.inflate(R.layout.menu_red_pack, null);
			rootView.setBackgroundResource(R.drawable.menu_item_light_bk);
			titleView = (TextView) rootView.findViewById(R.id.title);
			titleView.setText(R.string.usr_menu_setting);
			titleView.setCompoundDrawablesWithIntrinsicBounds(KtvApplication.getInstance().getResources().getDrawable(R.drawable.settings_menu_icon),
			        null, null, null);
		}
		return rootView;
	}

	@Override
	public void onClick(HomeFragmentActivity homeFragmentActivity)
	{
		// The dialog comes before the settings screen is started, within the same click.
		FaceUtils.showMessageDialog(homeFragmentActivity, R.string.usr_menu_dailog_title, R.string.usr_menu_dailog_message);
		
		//跳转到设置界面
		SettingActivity.start(homeFragmentActivity);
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

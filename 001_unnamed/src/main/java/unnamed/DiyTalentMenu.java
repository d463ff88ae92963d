/*
 * Sidebar menu entry for the DIY talent page. getView builds the row once, with its title and
 * icon, and hides the badge. A click from the home activity shows a message dialog and then has
 * the sidebar router show DiyTalentUserFragment. Clicks from MainActivity or BaseFragmentActivity
 * do nothing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.iflytek.ui.HomeFragmentActivity;
import com.iflytek.ui.base.BaseFragmentActivity;
import com.iflytek.ui.fragment.DiyTalentUserFragment;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.iflytek.xmmusic.ui.main.MainActivity;

/**
 * DIY达人菜单项
 */
public final class DiyTalentMenu implements MenuItem
{
	private View rootView;
	private TextView titleView;
	
	@Override
	public View getView()
	{
		// The row is inflated only on the first call and cached in rootView, so later calls return
		// the same view with its title, icon and hidden badge already set.
		if (null == rootView)
		{
			LayoutInflater inflater = LayoutInflater.from(KtvApplication.getInstance());
			rootView = inflater.inflate(R.layout.menu_item_season_song, null);
			rootView.setBackgroundResource(R.drawable.menu_item_diy_bk);
			titleView = (TextView) rootView.findViewById(R.id.title);
			titleView.setText(R.string.diy_talent_title);
			titleView.setCompoundDrawablesWithIntrinsicBounds(KtvApplication.getInstance().getResources().getDrawable(R.drawable.menu_ic_diy_talent), null,
			        null, null);
			rootView.findViewById(R.id.badge).setVisibility(View.GONE);
		}
		return rootView;
	}

	@Override
	public void onClick(HomeFragmentActivity homeFragmentActivity)
	{
		FaceUtils.showMessageDialog(homeFragmentActivity, R.string.cleaner_menu_dailog_title, R.string.cleaner_menu_dailog_message);
		
		// The router is taken from the home activity's sidebar, and the target fragment is passed
		// by class rather than as an instance.
		FragmentRouter router = HomeFragmentActivity.getSidebar(homeFragmentActivity);
		router.showFragment(DiyTalentUserFragment.class);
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

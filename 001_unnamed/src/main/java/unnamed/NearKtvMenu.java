/*
 * Sidebar menu entry for nearby KTV venues. getView inflates the shared season-song row once, sets
 * its background, title and icon, hides the badge and caches it. A click from the home activity
 * shows a message dialog and then has the sidebar router display NearKtvFragment. Clicks from the
 * other two activity types do nothing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.iflytek.ui.HomeFragmentActivity;
import com.iflytek.ui.base.BaseFragmentActivity;
import com.iflytek.ui.fragment.menu.NearKtvFragment;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.iflytek.xmmusic.ui.main.MainActivity;

/**
 * 附近KTV菜单项
 */
public final class NearKtvMenu implements MenuItem
{
	private View rootView;
	private TextView titleView;
	
	@Override
	public View getView()
	{
		// The row is created and configured only while rootView is null, so repeated calls share
		// one view instance.
		if (null == rootView)
		{
			LayoutInflater inflater = LayoutInflater.from(KtvApplication.getInstance());
			rootView = inflater.inflate(R.layout.menu_item_season_song, null);
			rootView.setBackgroundResource(R.drawable.menu_item_kelai_bk);
			titleView = (TextView) rootView.findViewById(R.id.title);
			titleView.setText(R.string.near_ktv);
			titleView.setCompoundDrawablesWithIntrinsicBounds(KtvApplication.getInstance().getResources().getDrawable(R.drawable.menu_ktv_icon), null,
			        null, null);
			rootView.findViewById(R.id.badge).setVisibility(View.GONE);
		}
		return rootView;
	}

	@Override
	public void onClick(HomeFragmentActivity homeFragmentActivity)
	{
		// The dialog comes first, and then the sidebar router is asked to show the fragment by its
		// class.
		FaceUtils.showMessageDialog(homeFragmentActivity, R.string.ktv_menu_dailog_title, R.string.ktv_menu_dailog_message);
		
		FragmentRouter router = HomeFragmentActivity.getSidebar(homeFragmentActivity);
		router.showFragment(NearKtvFragment.class);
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

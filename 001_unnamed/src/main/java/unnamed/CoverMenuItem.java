/*
 * Side-menu row that opens the cover list for the current user, or the login screen when nobody is
 * logged in. The view is inflated once and reused.
 */
package unnamed;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.iflytek.mycover.CoverListActivity;
import com.iflytek.ui.HomeFragmentActivity;
import com.iflytek.ui.base.BaseFragmentActivity;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.iflytek.xmmusic.ui.main.MainActivity;
import com.iflytek.xmmusic.xm.login.XMLoginActivity;

/**
 * 翻唱 菜单项
 * 
 */
public final class CoverMenuItem implements MenuItem {
	private View rootView;
	private TextView titleView;

	@Override
	public final View getView() {
		if (rootView == null) {
			rootView = LayoutInflater.from(KtvApplication.getInstance()).inflate(R.layout.item_menu_cover, null);
			titleView = (TextView) rootView.findViewById(R.id.tvTitle);
			titleView.setText(R.string.menu_cover_top);
			titleView.setCompoundDrawablesWithIntrinsicBounds(KtvApplication.getInstance().getResources().getDrawable(R.drawable.icon_mine), null, null, null);
			
			// The row's separate icon view is hidden, leaving only the drawable on the left of the
			// title.
			View iconView = rootView.findViewById(R.id.icon);
			iconView.setVisibility(View.GONE);
		}
		return rootView;
	}


	@Override
	public final void onClick(HomeFragmentActivity activity) {
		// Only this overload responds. The MainActivity and BaseFragmentActivity overloads ignore
		// clicks.
		if (!FaceUtils.isLoggedIn()) {
			activity.startActivity(new Intent(activity, XMLoginActivity.class));
		} else {
			CoverListActivity.start(activity, UserSession.currentUser);
		}
	}

	@Override
	public final void onClick(MainActivity activity) {
		
	}
	
	@Override
	public final void onClick(BaseFragmentActivity activity) {
		
	}
}

/*
 * Placeholder side-menu row that shows only the empty-menu text. Its view is inflated once and
 * reused, and all three click overloads do nothing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.iflytek.ui.HomeFragmentActivity;
import com.iflytek.ui.base.BaseFragmentActivity;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.iflytek.xmmusic.ui.main.MainActivity;

/**
 * 空菜单项
 * 
 */
public final class EmptyMenuItem implements MenuItem {
	private View rootView;
	private TextView titleView;
	
	@Override
	public final View getView() {
		if (rootView == null) {
			rootView = LayoutInflater.from(KtvApplication.getInstance()).inflate(R.layout.item_menu_empty, null);
			titleView = (TextView) rootView.findViewById(R.id.tvTitle);
			// The text comes from the application's resources, so the row needs no activity
			// context.
			titleView.setText(KtvApplication.getInstance().getResources().getString(R.string.empty_menuitem));
		}
		return rootView;
	}

	@Override
	public final void onClick(HomeFragmentActivity activity) {

	}

	@Override
	public final void onClick(MainActivity activity) {
		
	}

	@Override
	public final void onClick(BaseFragmentActivity activity) {
		
	}
}

/*
 * Side-menu row that starts FindFriendActivity when clicked from HomeFragmentActivity. It reuses
 * the share-bind row layout and gives it its own title, icon and background. The view is built
 * once and reused, and the other two click overloads are empty.
 */
package unnamed;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.iflytek.ui.HomeFragmentActivity;
import com.iflytek.ui.base.BaseFragmentActivity;
import com.iflytek.ui.findfriend.FindFriendActivity;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.iflytek.xmmusic.ui.main.MainActivity;

/**
 * 
 * 找一找菜单
 *
 */
public final class FindFriendMenuItem implements MenuItem {
	private View rootView;
	private TextView titleView;
	
	@Override
	public final View getView() {
		if (rootView == null) {
			// Only the title and background are set here. The rest of the shared layout, such as
			// the account icons that ShareBindMenuItem fills in, keeps what the layout file
			// defines.
			rootView = LayoutInflater.from(KtvApplication.getInstance()).inflate(R.layout.item_menu_share_bind, null);
			rootView.setBackgroundResource(R.drawable.menu_item_selector);
			titleView = (TextView) rootView.findViewById(R.id.tvTitle);
			titleView.setText(R.string.find_friend);
			titleView.setCompoundDrawablesWithIntrinsicBounds(KtvApplication.getInstance().getResources().getDrawable(R.drawable.icon_find), null, null, null);
		}
		return rootView;
	}

	@Override
	public final void onClick(HomeFragmentActivity activity) {
		// 找一找
		Intent intent = new Intent(activity, FindFriendActivity.class);
		activity.startActivity(intent);
	}
	
	@Override
	public final void onClick(MainActivity activity) {
		
	}
	
	@Override
	public final void onClick(BaseFragmentActivity activity) {
		
	}
}

/*
 * Side-menu row for news that holds a title with an icon and a number badge. The view is built on
 * the first getView call and kept for later calls. All three click overloads are empty, so the row
 * only displays.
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
 * 动态 菜单项
 * 
 */
public final class BadgeMenuItem implements MenuItem {
	private View rootView;
	// 数字标记
	public TextView badgeView;
	// 标题
	private TextView titleView;
	// 状态值
	public int state = 0;

	@Override
	public final View getView() {
		// The view and its child references are created only on the first call. Until then
		// badgeView is null, which is why hideBadge checks it before use.
		if (rootView == null) {
			rootView = LayoutInflater.from(KtvApplication.getInstance()).inflate(R.layout.item_menu_share_bind, null);
			titleView = (TextView) rootView.findViewById(R.id.tvTitle);
			badgeView = (TextView) rootView.findViewById(R.id.img_news);
			rootView.setBackgroundResource(R.drawable.menu_item_selector);
			titleView.setText(R.string.news);
			titleView.setCompoundDrawablesWithIntrinsicBounds(KtvApplication.getInstance().getResources().getDrawable(R.drawable.icon_news), null, null, null);
			badgeView.setBackgroundResource(R.drawable.icon_sum);
		}
		return rootView;
	}
	
	/**
	 * 隐藏数字提醒
	 * 
	 * @param state
	 *            状态值
	 */
	public final void hideBadge(int state) {
		// INVISIBLE hides the badge but keeps the space it takes in the layout.
		if (badgeView != null) {
			badgeView.setVisibility(View.INVISIBLE);
		}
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

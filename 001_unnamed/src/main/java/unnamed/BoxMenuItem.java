/*
 * Side-menu row for the box entry, built on the first getView with the top-item background and
 * without the more-arrow icon. Only the HomeFragmentActivity click does anything: it shows a
 * message dialog, then navigates the activity's sidebar router to BoxFragment. The other two click
 * overloads are empty.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.iflytek.ui.HomeFragmentActivity;
import com.iflytek.ui.base.BaseFragmentActivity;
import com.iflytek.ui.fragment.menu.BoxFragment;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.iflytek.xmmusic.ui.main.MainActivity;

/**
 * 开机宝 菜单项
 */
public final class BoxMenuItem implements MenuItem {
	private View rootView;
	private TextView titleView;

	@Override
	public final View getView() {
		// Later calls return the same view, so this setup runs once per item.
		if (rootView == null) {
			rootView = LayoutInflater.from(KtvApplication.getInstance()).inflate(R.layout.item_menu_box, null);
			rootView.setBackgroundResource(R.drawable.menu_item_selector_top);
			titleView = (TextView) rootView.findViewById(R.id.tvTitle);
			titleView.setText(R.string.menu_box);
			titleView.setCompoundDrawablesWithIntrinsicBounds(KtvApplication.getInstance().getResources().getDrawable(R.drawable.box), null, null, null);
			
			View iconView = rootView.findViewById(R.id.icon_more);
			iconView.setVisibility(View.GONE);
		}
		return rootView;
	}

	@Override
	public final void onClick(HomeFragmentActivity activity) {
		// The dialog and the navigation both happen, and showing the dialog does not stop the
		// switch to BoxFragment.
		FaceUtils.showMessageDialog((Context) activity, R.string.dialog_title_mpstsys, R.string.coming_soon);
		FragmentRouter router = HomeFragmentActivity.getSidebar(activity);
		router.navigateTo(BoxFragment.class);
	}

	@Override
	public final void onClick(MainActivity activity) {
		
	}

	@Override
	public final void onClick(BaseFragmentActivity activity) {
		
	}
}

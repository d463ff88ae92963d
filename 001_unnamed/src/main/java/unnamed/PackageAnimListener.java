/*
 * Hides the package list panel while its animation runs and shows it again when the animation
 * ends; each callback looks up the panel from the activity at the moment it fires.
 */
package unnamed;

import android.view.View;

import com.iflytek.xmmusic.ktv.reserve.ReserveRoomActivity;
import com.iflytek.xmmusic.ktv.reserve.packagelist.PackageListPanel;

/**
 * 动画执行动作监听函数
 * IAnimOptListener
 */
public final class PackageAnimListener implements PackageListPanel.IAnimOptListener {

	/**
	 * ReserveRoomActivity
	 */
	private ReserveRoomActivity activity;
	
	/**
	 * constructor
	 * @param activity ReserveRoomActivity
	 */
	public PackageAnimListener(ReserveRoomActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimStart() {
		ReserveRoomActivity.getPackageListPanel(this.activity).setVisibility(View.INVISIBLE);
	}

	@Override
	public void onAnimEnd() {
		ReserveRoomActivity.getPackageListPanel(this.activity).setVisibility(View.VISIBLE);
	}
}

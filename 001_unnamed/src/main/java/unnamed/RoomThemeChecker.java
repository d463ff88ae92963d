/*
 * Compares and applies room theme choices for the settings activity.
 */
package unnamed;

import com.iflytek.room.ui.KtvRoomSettingFragmentActivity;

public final class RoomThemeChecker {

	public final KtvRoomSettingFragmentActivity activity;

	public RoomThemeChecker(KtvRoomSettingFragmentActivity activity) {
		this.activity = activity;
	}

	/**
	 * True only when a theme is selected and its ID differs from the activity's theme ID; with no
	 * selection it is false.
	 */
	public boolean hasThemeChanged() {
		return KtvRoomSettingFragmentActivity.getSelectedTheme(this.activity) != null
				&& KtvRoomSettingFragmentActivity.getThemeId(this.activity) != KtvRoomSettingFragmentActivity.getSelectedTheme(this.activity).getRoomThemeID();
	}

	/**
	 * Runs ChangeRoomThemeTask through a TaskRunner, handing it this checker.
	 */
	public void refreshRoomSettings() {
		new TaskRunner<Boolean>().executeWithCallback(new ChangeRoomThemeTask(this));
	}

}

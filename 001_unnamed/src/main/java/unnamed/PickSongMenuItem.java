/*
 * Menu action that, with a room and a song whose canSing is 1, shows a bubble on the home screen
 * and runs PickSongCallback through a TaskRunner.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.iflytek.ui.HomeFragmentActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.SingerTextInfo;

/**
 * 点歌
 *
 */

public final class PickSongMenuItem extends SingerMenuItem {
	
	public PickSongMenuItem(Context context, SingerTextInfo data) {
		super(context, data, R.drawable.round_btn_blue_gradient_borderless, R.string.ps_menu_pick);
	}
	
	@Override
	public void onClick(View v, int position, SongCategory cat, MenuActionListener listener) {
		if (UserSession.hasRoom()) {
			if (info.canSing != 1) {
				// A song that cannot be sung shows its own message, or the default tip if that
				// message is null or empty.
				if (KtvHelper.isNullOrEmpty(info.cannotSingMessage)) {
					FaceUtils.showToastResource(R.string.default_song_tip);
				} else {
					FaceUtils.showToast(info.cannotSingMessage);
				}
			} else {
				if (context instanceof HomeFragmentActivity && v != null) {
					BubbleAnimator.create((Activity) context).showAt(v);
				}
				
				String sid = info.sid;
				TaskRunner<BaseResultJson> runner = new TaskRunner<BaseResultJson>();
				runner.executeWithCallback(new PickSongCallback(this, sid, cat, listener));
			}
		} else {
			// Without a room the logout dialog is shown, which requires the context to be an
			// Activity.
			KtvHelper.showLogoutDialog((Activity) context);
		}
	}
}

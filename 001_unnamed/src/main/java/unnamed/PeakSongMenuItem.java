/*
 * Menu action for a song. With a room and a singable song, it shows a bubble animation on the home
 * screen and runs PeakSongCallback in the background; otherwise it shows why it cannot.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.iflytek.ui.HomeFragmentActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.SingerTextInfo;

/**
 * 顶歌
 *
 */

public final class PeakSongMenuItem extends SingerMenuItem {
	
	public PeakSongMenuItem(Context context, SingerTextInfo data) {
		super(context, data, R.drawable.round_btn_red_gradient_borderless, R.string.ps_menu_peak);
	}

	@Override
	public void onClick(View v, int position, SongCategory cat, MenuActionListener listener) {
		if (UserSession.hasRoom()) {
			// A canSing value other than 1 shows the song's own message, or a default tip when
			// that message is null or empty.
			if (info.canSing != 1) {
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
				new TaskRunner<BaseResultJson>().executeWithCallback(
						new PeakSongCallback(this, sid, cat, listener));
			}
		} else {
			// Without a room the logout dialog opens, and this cast requires the context to be an
			// Activity.
			KtvHelper.showLogoutDialog((Activity) context);
		}
	}
}

/*
 * Menu action that, with a room and a song whose canSing is 1, shows a bubble on the home screen
 * and runs SelPeakSongCallback in the background with the song's recoderid as the id.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.iflytek.ui.HomeFragmentActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.SingerTextInfo;

/**
 * 选歌顶歌
 *
 */

public final class SelPeakSongMenuItem extends SingerMenuItem {
	
	public SelPeakSongMenuItem(Context context, SingerTextInfo data) {
		super(context, data, R.drawable.round_btn_red_gradient_borderless, R.string.ps_menu_peak);
	}
	
	@Override
	public void onClick(View v, int position, SongCategory cat, MenuActionListener listener) {
		if (UserSession.hasRoom()) {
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
						
				// The recoderid field is sent here where the other song items send sid.
				String sid = info.recoderid;
				new TaskRunner<BaseResultJson>().executeWithCallback(
						new SelPeakSongCallback(this, sid, cat, listener));
			}
		} else {
			// Without a room the logout dialog opens, and this cast requires the context to be an
			// Activity.
			KtvHelper.showLogoutDialog((Activity) context);
		}
	}
}

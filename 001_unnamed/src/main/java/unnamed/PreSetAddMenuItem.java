/*
 * Adds the song info to the preset song store, shows a toast with the outcome and reports
 * PRE_SET_SONG_ADD with the same result.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.iflytek.picksong.menu.EPsMenuType;
import com.torbevo.kalaok.entitys.SingerTextInfo;

/**
 * 预设点歌列表
 * 
 */

public final class PreSetAddMenuItem extends SingerMenuItem {

	public PreSetAddMenuItem(Context context, SingerTextInfo data) {
		super(context, data, R.drawable.skin_preset_song_btn_bg, R.string.ps_menu_pre_set_pick);
	}
	
	@Override
	public void onClick(View v, int position, SongCategory song, MenuActionListener listener) {
		// No room check and no singability check are made here, unlike the pick and peak items.
		boolean success = PresetSongDao.getInstance().add(info);
		
		if (success) {
			FaceUtils.showToast("加入成功");
		} else {
			FaceUtils.showToast("加入失败");
		}
		
		if (listener != null) {
			listener.onActionResult(EPsMenuType.PRE_SET_SONG_ADD, success);
		}
	}
}

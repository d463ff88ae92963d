/*
 * Removes the preset song at the tapped list position and reports PRE_SET_SONG_DEL. Its getView
 * builds a button labelled from a string resource.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.iflytek.picksong.menu.EPsMenuType;
import com.torbevo.kalaok.entitys.SingerTextInfo;

/**
 * 删除预设点歌列表
 * 
 */
public final class PreSetDelMenuItem extends BaseMenuItem {
	
	public PreSetDelMenuItem(Context context, SingerTextInfo data) {
		super(context, data);
	}
	
	@Override
	public void onClick(View v, int position, SongCategory song, MenuActionListener listener) {
		// The position argument is used, not the song info, so position must index the preset
		// list.
		boolean success = PresetSongDao.getInstance().remove(position);
		if (listener != null) {
			listener.onActionResult(EPsMenuType.PRE_SET_SONG_DEL, success);
		}
	}
	
	@Override
	public View getView() {
		// Each getView call inflates a new view and points titleView at it.
		View view = LayoutInflater.from(context).inflate(R.layout.ps_action_btn_layout, null);
		titleView = (TextView) view.findViewById(R.id.btn_title);
		titleView.setText(context.getString(R.string.ps_menu_pre_set_del));
		return view;
	}
	
	private TextView titleView;
}

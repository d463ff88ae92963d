/*
 * Menu item that deletes one song from the sing history: a click shows a wait dialog and sends an
 * async deleteSongHistory request.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.torbevo.kalaok.entitys.SingerTextInfo;

/**
 * 删除单首历史点歌
 */
public final class DeleteHistoryItem extends SingerMenuItem {

	/**
	 * Created once per item and shared with DeleteHistoryCallback, which dismisses it when the
	 * response arrives.
	 */
	LoadingDialog dialog;
	
	public DeleteHistoryItem(Context context, SingerTextInfo info) {
		super(context, info, R.drawable.menu_delete, R.string.song_del);
		dialog = new LoadingDialog(context);
	}
	
	@Override
	public final void onClick(View clickedView, int position, SongCategory menuEntry, MenuActionListener listener) {
		dialog.setMessage(context.getString(R.string.common_please_wait));
		dialog.show();
		new DeleteHistoryRequest(this, "deleteSongHistory").executeAsync(new DeleteHistoryCallback(this, listener));
	}

}

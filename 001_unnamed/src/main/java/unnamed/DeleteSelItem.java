/*
 * Menu item that removes a song from the selected list: a click shows a wait dialog, then runs
 * DeleteSelTask in the background.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.torbevo.kalaok.entitys.SingerTextInfo;

public final class DeleteSelItem extends SingerMenuItem {

	/**
	 * Shared with DeleteSelTask, which dismisses it when the task finishes.
	 */
	LoadingDialog dialog;
	
	public DeleteSelItem(Context context, SingerTextInfo info) {
		super(context, info, R.drawable.menu_delete, R.string.song_del);
		dialog = new LoadingDialog(context);
	}

	@Override
	public final void onClick(View clickedView, int position, SongCategory menuEntry, MenuActionListener listener) {
		dialog.setMessage(context.getString(R.string.common_please_wait));
		dialog.show();
		new TaskRunner<>().executeWithCallback(new DeleteSelTask(this, listener));
	}
	
}

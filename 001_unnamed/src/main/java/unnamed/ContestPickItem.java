/*
 * Menu item with the contest icon and label that, when clicked, submits the song as a contest
 * entry by running a ContestPickTask in the background.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.torbevo.kalaok.entitys.SingerTextInfo;

public final class ContestPickItem extends SingerMenuItem {

	public ContestPickItem(Context context, SingerTextInfo info) {
		super(context, info, R.drawable.select_contest, R.string.pick_contest);
	}

	@Override
	public final void onClick(View clickedView, int position, SongCategory menuEntry, MenuActionListener listener) {
		new TaskRunner<>().executeWithCallback(new ContestPickTask(this));
	}

}

/*
 * Sends a favorite change for one song off the main thread and then updates its row. opt 1 sets
 * the song's favorite flag to 1 and opt 2 sets it to 0. On the result it closes the loading dialog
 * and, if the label still belongs to this song, shows a toast or notifies the delete callback,
 * then redraws the icon and text.
 */
package unnamed;

import android.widget.TextView;

import com.torbevo.kalaok.entitys.BaseResultJson;

final class FavorToggleTask implements BackgroundTask {

	private SongItemView owner;
	private String sid;
	private TextView label;
	private int opt;
	
	FavorToggleTask(SongItemView owner, String str, int i, TextView view){
		this.owner = owner;
		sid = str;
		opt = i;
		label = view;
	}

	@Override
	public final Object doInBackground() {
		BaseResultJson result = SongItemView.favorSong(sid, opt);
		// A null reply or any code other than 100 counts as failure.
		return result != null && result.code == 100;
	}

	@Override
	public final void onResult(Object result) {
		Boolean res = (Boolean) result;
		owner.dialog.dismiss();
		// 多Item时防止Tag被复写
		String tag = label.getTag().toString();
		// An empty tag or a tag equal to this sid passes, so a recycled row now showing another
		// song is left alone.
		if (!KtvHelper.hasLength(tag) || tag.equals(sid)) {
			if (res) {
				if (opt == 1) {
					owner.songInfo.isFavorite = 1;
					FaceUtils
							.showToastResource(R.string.text_collect_succeed);
				} else if (opt == 2) {
					owner.songInfo.isFavorite = 0;
					if (owner.callback != null) {
						owner.callback.onRemove(owner.position);
						// When the removed row is the one recorded as open, its drawer is closed
						// and the shared marker is cleared.
						if (owner.sPlaying == owner) {
							owner.sPlaying.holder.itemDrawer.setVisibilityDrawer(false);
							owner.sPlaying = null;
						}
					} else {
						FaceUtils
								.showToastResource(R.string.text_cancel_collect_succeed);
					}
				}
				// 更改按钮
				label.setCompoundDrawablesWithIntrinsicBounds(null, owner.songInfo.isFavorite == 0 ? owner.favorDrawable : owner.unfavorDrawable, null, null);
				owner.holder.favorView.setText(owner.songInfo.isFavorite == 0 ? owner.activity.getString(R.string.text_collect) : owner.activity.getString(R.string.text_cancel_collect));
			} else {
				FaceUtils.showToastResource(R.string.text_collect_fail);
			}
		}
	}
}

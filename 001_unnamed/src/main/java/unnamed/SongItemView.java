/*
 * Binds one song row and handles clicks on its buttons: favorite toggle, sing history, adding or
 * topping the song in the current room, and a drawer that locks open. Favorite changes show a
 * loading dialog and run FavorToggleTask. Add and top run background tasks when a room is bound,
 * and otherwise show a dialog. The static sPlaying records the one row whose drawer is locked
 * open, so locking another row closes it first. onClick uses the holder and song from the latest
 * getView call.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.iflytek.ui.SingHistoryFragmentActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.SingerTextInfo;
import com.torbevo.kalaok.views.DeleteView;
import com.torbevo.kalaok.views.ItemDrawer;

/**
 * One song row; songInfo must be set before getView. This object handles clicks on every button
 * of the row.
 */
public final class SongItemView extends BaseListAdapter implements
		View.OnClickListener {
	/**
	 * Read in getView for the singer, difficulty, name, sid and favorite flag, and in onClick for
	 * the sid.
	 */
	public SingerTextInfo songInfo; // 单条歌曲信息
	protected Activity activity;

	/**
	 * favorDrawable is shown while isFavorite is 0, and unfavorDrawable once it is not.
	 */
	Drawable favorDrawable;
	Drawable unfavorDrawable;

	public SongItemView(Activity activity, SongDeleteCallback callback) {
		super(activity);
		this.activity = activity;
		favorDrawable = SingerTextItem.loadFavorIcon(activity);
		unfavorDrawable = SingerTextItem.loadUnfavorIcon(activity);
		this.callback = callback;
	}

	/**
	 * Shared by all rows: the row last locked open, or null.
	 */
	protected static SongItemView sPlaying; // 当前的点击的
	protected int position;
	/**
	 * Mirrors the delete view's toggle through lockStateListener; while it is true, getView opens
	 * the delete view, and drawer or lock taps close it.
	 */
	protected boolean locked = false;
	protected LoadingDialog dialog; // 加载圈

	protected SongDeleteCallback callback = null; // 删除后回调

	/**
	 * The last state given to updateLock; getView reapplies it to the drawer and the lock icon.
	 */
	private boolean selected = false;
	private int[] location = new int[2];

	protected SongViewHolder holder = null;
	private OnToggleListener lockStateListener = new LockStateListener(this);

	@Override
	public View getView(View convertView, int position) {
		this.position = position;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.song_item, null);
			holder = new SongViewHolder();
			holder.itemDrawer = (ItemDrawer) convertView.findViewById(R.id.item);
			holder.deleteView = (DeleteView) convertView.findViewById(R.id.delete_view);

			holder.songNameView = (TextView) convertView.findViewById(R.id.song_name);
			holder.difficultyIcons[0] = (ImageView) convertView.findViewById(R.id.degree_1);
			holder.difficultyIcons[1] = (ImageView) convertView.findViewById(R.id.degree_2);
			holder.difficultyIcons[2] = (ImageView) convertView.findViewById(R.id.degree_3);
			holder.difficultyIcons[3] = (ImageView) convertView.findViewById(R.id.degree_4);
			holder.difficultyIcons[4] = (ImageView) convertView.findViewById(R.id.degree_5);
			holder.singerView = (TextView) convertView.findViewById(R.id.singer);
			holder.lineView = (TextView) convertView.findViewById(R.id.line);
			holder.scoreView = (TextView) convertView.findViewById(R.id.score);
			holder.favorView = (TextView) convertView.findViewById(R.id.favor);
			holder.addView = (TextView) convertView.findViewById(R.id.add);
			holder.topView = (TextView) convertView.findViewById(R.id.top);
			holder.divider = convertView.findViewById(R.id.divider);

			convertView.findViewById(R.id.action);
			convertView.findViewById(R.id.delete);
			holder.lockIcon = (ImageView) convertView.findViewById(R.id.lock);
			convertView.setTag(holder);
		} else {
			holder = (SongViewHolder) convertView.getTag();
		}

		// A nonzero difficulty ends the singer text with " / ", as in "Name / ", before the shown
		// score view; at 0 the score is hidden and the singer stands alone.
		if (songInfo.difficulty != 0) {
			if (KtvHelper.hasLength(songInfo.singer)) {
				holder.singerView.setText(songInfo.singer + " / ");
			} else {
				holder.singerView.setText(activity.getString(R.string.no_singer) + " / ");
			}
		} else {
			if (KtvHelper.hasLength(songInfo.singer)) {
				holder.singerView.setText(songInfo.singer);
			} else {
				holder.singerView.setText(R.string.no_singer);
			}
		}

		// Shows the first difficulty icons out of five: difficulty 3 shows icons 0 to 2 and hides
		// 3 and 4, and any value above 5 shows all five.
		for (int i = 0; i < 5; i++) {
			holder.difficultyIcons[i].setVisibility(i < songInfo.difficulty ? View.VISIBLE : View.GONE);
		}
		holder.songNameView.setText(songInfo.songName);

		// Every button routes to this object's onClick, which tells them apart by identity against
		// the holder's views.
		holder.lockIcon.setOnClickListener(this);
		holder.lineView.setOnClickListener(this);
		holder.itemDrawer.setOnClickListener(this);

		holder.scoreView.setVisibility(songInfo.difficulty == 0 ? View.GONE : View.VISIBLE);
		holder.scoreView.setOnClickListener(this);
		holder.favorView.setOnClickListener(this);
		holder.addView.setOnClickListener(this);
		holder.topView.setOnClickListener(this);

		// These are reset on every bind, because a recycled row may carry another state.
		holder.addView.setVisibility(View.VISIBLE);
		holder.topView.setVisibility(View.VISIBLE);
		holder.divider.setVisibility(View.GONE);

		if (locked) {
			holder.deleteView.open();
		} else {
			holder.deleteView.reset();
		}
		holder.deleteView.onToggleListener = lockStateListener;
		holder.favorView.setCompoundDrawablesWithIntrinsicBounds(null, songInfo.isFavorite == 0 ? favorDrawable : unfavorDrawable, null, null);
		holder.favorView.setText(songInfo.isFavorite == 0 ? activity.getString(R.string.text_collect) : activity.getString(R.string.text_cancel_collect));
		// The sid tag lets FavorToggleTask skip a row that was recycled for another song before
		// its reply arrived.
		holder.favorView.setTag(songInfo.sid);

		holder.itemDrawer.setVisibilityDrawer(selected);
		updateLock(selected);
		return convertView;
	}

	@Override
	public void onClick(View v) {
		v.getLocationOnScreen(location);

		// lineView removes the favorite (opt 2), and only when a delete callback is set.
		if (v == holder.lineView) {
			if (callback != null) {
				requestFavor(holder.favorView, songInfo.sid, 2);
			}
		} else if (v == holder.itemDrawer || v == holder.lockIcon) {
			// While the delete view is locked open, a tap closes it instead of toggling the
			// drawer.
			if (locked) {
				holder.deleteView.close();
			} else {
				updateLock(holder.itemDrawer.toggle());
			}
		} else if (v == holder.scoreView) {
			// "演唱记录"
			SingHistoryFragmentActivity.start(activity, songInfo.sid, songInfo.songName, songInfo.difficulty);
		} else if (v == holder.favorView) {
			// "添加到收藏／取消收藏"
			if (FaceUtils.checkLoginOrRedirect(activity)) {
				// Sends opt 1 when the song is not a favorite and opt 2 when it is, and only after
				// the login check passes.
				requestFavor(holder.favorView, songInfo.sid, songInfo.isFavorite == 0 ? 1 : 2);
			}
		} else if (v == holder.addView) {
			if (UserSession.hasRoom()) {
				BubbleAnimator.create(activity).showAt(v);
				String sid = songInfo.sid;
				new TaskRunner<>().executeWithCallback(new SongDeleteTask(this, sid));
			} else {
				KtvHelper.showLogoutDialog(activity);
			}
		} else if (v == holder.topView) {
			if (UserSession.hasRoom()) {
				BubbleAnimator.create(activity).showAt(v);
				String sid = songInfo.sid;
				// Top sends the same kind of song request as add, but with type 1.
				new TaskRunner<>().executeWithCallback(new SongTopTask(this, sid));
			} else {
				KtvHelper.showLogoutDialog(activity);
			}
		}
	}

	/**
	 * Records the lock, swaps the lock icon and the delete view's lock, and keeps sPlaying unique.
	 * For example, with row A locked, sPlaying is A; locking row B closes A's drawer, unlocks A,
	 * and sets sPlaying to B. Unlocking a row leaves sPlaying unchanged.
	 */
	private void updateLock(boolean lock) {
		selected = lock;
		if (selected) {
			holder.lockIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.lock_press));
			holder.deleteView.setIslock(true);
		} else {
			holder.lockIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.lock_normal));
			holder.deleteView.setIslock(false);
		}
		if (lock && sPlaying != this && sPlaying != null) {
			sPlaying.holder.itemDrawer.close();
			sPlaying.updateLock(false);
			sPlaying = this;
		} else if (lock) {
			sPlaying = this;
		}
	}

	private void requestFavor(TextView view, String sid, int opt) {
		// One dialog is created lazily per row and reused for later requests.
		if (dialog == null) {
			dialog = new LoadingDialog(activity);
		}
		dialog.setMessage(activity.getString(R.string.text_back_to_tab_now));
		dialog.show();
		new TaskRunner<>().executeWithCallback(new FavorToggleTask(this, sid, opt, view));
	}

	/**
	 * Called from FavorToggleTask.doInBackground; it returns the server reply, which the caller
	 * checks for null.
	 */
	protected static BaseResultJson favorSong(String sid, int opt) {
		SignedRequest request = new SignedRequest("favorSong");
		request.putString("sid", sid);
		request.putInt("opt", opt);
		return AppServerClient.send(request);
	}
}

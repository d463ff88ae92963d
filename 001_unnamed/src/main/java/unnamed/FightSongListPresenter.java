/*
 * Drives the fight-song list screen. It fills the header from a FightSongEntity and loads the
 * current arena through an arena-info request answered by ArenaRefreshCallback. It also reacts to
 * PK status messages and restarts or refreshes the list fragment. The listeners and callbacks of
 * this package read the activity field to show progress, arenas and toasts.
 */
package unnamed;

import com.iflytek.fightsong.ArenaList;
import com.iflytek.fightsong.Chips;
import com.iflytek.fightsong.FightSongEntity;
import com.iflytek.fightsong.FightSongListActivity;
import com.iflytek.fightsong.PkShakeActivity;
import com.iflytek.fightsong.Users;
import com.iflytek.fightsong.msg.EPkMsgStatus;
import com.iflytek.fightsong.msg.PkStatusChangeMsg;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.Iterator;
import java.util.List;

public final class FightSongListPresenter {
	public FightSongListActivity activity;
	/**
	 * Cleared when an arena load starts and set again by ArenaRefreshCallback on success, so it
	 * stays null while a request is in flight or after one fails.
	 */
	ArenaList currentArena;
	private FightSongListLoader callback;

	public FightSongListPresenter(FightSongListActivity songListActivity, FightSongListLoader callback) {
		this.activity = songListActivity;
		this.callback = callback;
	}

	/**
	 * True when the current user sits in some listed arena other than the given one; with a null
	 * arena, any listed arena counts. Rows whose users list is null are skipped.
	 */
	public final boolean isUserInArena(ArenaList arena) {
		boolean inOtherArena = false;
		List<ArenaListAdapter> items = activity.fragment.getAdapter().items;
		if (items != null) {
			for (ArenaListAdapter item : items) {
				List<Users> arenaUsers = item.arenaHolder.arena.getUsers();
				if (arenaUsers != null) {
					Iterator<Users> userIterator = arenaUsers.iterator();
					while (userIterator.hasNext()) {
						Users arenaUser = userIterator.next();
						if ((arenaUser.getUserId() == UserSession.currentUser.uid)
								&& ((arena == null) || (!arena.getArenaNo()
										.equals(item.arenaHolder.arena.getArenaNo())))) {
							inOtherArena = true;
							// Leaves only the user loop; the outer loop keeps running, but the
							// flag never goes back to false.
							break;
						}
					}
				}
			}
		}
		return inOtherArena;
	}

	/**
	 * With false, the loader goes back to page 1 and the list refreshes. With true, only the
	 * list's auto-refresh is triggered.
	 */
	public final void setLoading(boolean autoRefresh) {
		if (!autoRefresh) {
			this.callback.reset();
			this.activity.fragment.refreshData();
		} else {
			this.activity.fragment.refreshFromStart();
		}
	}

	/**
	 * Preparing reloads the arena and, for the creator or challenger, opens the shake screen. End
	 * or cancel clears the shown arena. The five failure statuses toast the server message, or a
	 * default text when it is empty, and then refresh the list. Any other status is ignored.
	 */
	public final void handlePkStatus(PkStatusChangeMsg msg, ListItemAdapter<ArenaListAdapter> pageList) {
		if (msg.getStatus().equals(EPkMsgStatus.STATUS_PREPARING.getStatus())) {
			loadArena(msg.getArenaNo(), null, pageList);
			if ((UserSession.currentUser.uid == msg.getCreateUserId())
					|| (UserSession.currentUser.uid == msg.getChallengeUserId())) {
				PkShakeActivity.start(this.activity, msg.getArenaNo());
			}
		} else if (msg.getStatus().equals(EPkMsgStatus.STATUS_END.getStatus())
				|| msg.getStatus().equals(EPkMsgStatus.STATUS_CANCEL.getStatus())) {
			this.activity.showArena((ArenaList)null);
		} else if (msg.getStatus().equals(EPkMsgStatus.STATUS_START_FAILED.getStatus())
				|| (msg.getStatus().equals(EPkMsgStatus.STATUS_PREPARE_FAILED.getStatus()))
				|| (msg.getStatus().equals(EPkMsgStatus.STATUS_CHALLENGE_FAILED.getStatus()))
				|| (msg.getStatus().equals(EPkMsgStatus.STATUS_CREATE_FAILED.getStatus()))
				|| (msg.getStatus().equals(EPkMsgStatus.STATUS_SONG_CHECK_FAILED.getStatus()))) {
			if (!KtvHelper.isNullOrEmpty(msg.getMessage())) {
				FaceUtils.showToast(msg.getMessage());
			} else {
				FaceUtils.showToast("斗歌失败！");
			}
			this.activity.fragment.refreshData();
		}
	}

	public final void renderEntity(FightSongEntity entity, BaseResultJson json, ListItemAdapter<ArenaListAdapter> pageList) {
		FightSongListActivity activity = this.activity;
		if ((entity != null) && (entity.getRestOfChip() != null)
				&& (entity.getRestOfChip().size() != 0)) {
			ImageLoaderHelper.getInstance().displayImage(UserSession.currentUser.avatar, activity.avatarView,
					R.drawable.morentouxiang);
			activity.pkTitleText.setText("净胜" + entity.getFullWinCount() + "场");
			KtvHelper.applyItalic(activity.pkTitleText);
			activity.winCountText.setText("今日已送出");
			activity.lostCountText.setText(String.valueOf(entity.getRestOfChip().get(0).getChipNumUsed()));
			activity.fullWinCountText.setText(entity.getRestOfChip().get(0).getUnits());
		}

		if (KtvHelper.hasLength(entity.getArenaNo())) {
			loadArena(entity.getArenaNo(), null, pageList);
		} else {
			this.activity.showArena((ArenaList)null);
		}
	}

	private void loadArena(String arenaNo, String pkNo, ListItemAdapter<ArenaListAdapter> pageList) {
		this.currentArena = null;
		AppUtils.resolveCall(new ArenaInfoRequestFactory(arenaNo, null)).executeAsync(new ArenaRefreshCallback(this, pageList));
	}
}

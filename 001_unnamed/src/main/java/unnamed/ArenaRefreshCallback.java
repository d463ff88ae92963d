/*
 * Handles the reply to the arena-info request started by FightSongListPresenter.loadArena. On
 * success it stores the arena as the presenter's current arena and shows it. It then drops seats
 * from the listed arenas whose room codes belong to the fetched arena's two players, and refreshes
 * the list. On error it clears the shown arena.
 */
package unnamed;

import com.iflytek.fightsong.ArenaList;
import com.iflytek.fightsong.Users;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.List;

final class ArenaRefreshCallback implements ResponseCallback {
	private ListItemAdapter pageList;
	private FightSongListPresenter presenter;

	ArenaRefreshCallback(FightSongListPresenter presenter, ListItemAdapter pageList) {
		this.presenter = presenter;
		this.pageList = pageList;
	}

	@Override
	public final void onSuccess(Object data, BaseResultJson body) {
		ArenaList arena = (ArenaList)data;
		this.presenter.currentArena = arena;
		this.presenter.activity.showArena(arena);
		FightSongListPresenter presenter = this.presenter;
		ListItemAdapter pageList = this.pageList;
		// Pruning needs both the list and the arena. It reads arenaUsers indexes 0 and 1, so it
		// expects the fetched arena to hold two users. The arena is shown before this check, even
		// when it is null.
		if ((pageList.items != null) && (arena != null)) {
			List<ArenaListAdapter> commentList = pageList.items;
			List<Users> arenaUsers = arena.getUsers();
			String roomCode = null;
			// When the current room is neither player's room, any listed seat from either player's
			// room is removed.
			if ((!UserSession.currentRoom.roomCode.equals(arenaUsers.get(0).getRoomCode()))
					&& (!UserSession.currentRoom.roomCode.equals(arenaUsers.get(1).getRoomCode()))) {
				for (ArenaListAdapter item : commentList) {
					ArenaList listedArena = item.arenaHolder.arena;
					switch (listedArena.getUsers().size()) {
					case 1:
						if ((listedArena.getUsers().get(0).getRoomCode().equals(arenaUsers.get(0).getRoomCode()))
								|| (listedArena.getUsers().get(0).getRoomCode().equals(arenaUsers.get(1).getRoomCode()))) {
							listedArena.getUsers().remove(0);
						}
						break;
					case 2:
						boolean removedFirst = false;
						if ((listedArena.getUsers().get(0).getRoomCode().equals(arenaUsers.get(0).getRoomCode()))
								|| (listedArena.getUsers().get(0).getRoomCode().equals(arenaUsers.get(1).getRoomCode()))) {
							// Removing index 0 shifts the old index 1 down, so the follow-up check
							// reads index 0 again. For example, seats [A, B] with A matching
							// become [B], and B is then tested at index 0.
							listedArena.getUsers().remove(0);
							removedFirst = true;
						}
						if (removedFirst) {
							if ((listedArena.getUsers().get(0).getRoomCode().equals(arenaUsers.get(0).getRoomCode()))
									|| (listedArena.getUsers().get(0).getRoomCode().equals(arenaUsers.get(1).getRoomCode()))) {
								listedArena.getUsers().remove(0);
							}
						} else if ((listedArena.getUsers().get(1).getRoomCode().equals(arenaUsers.get(0).getRoomCode()))
								|| (listedArena.getUsers().get(1).getRoomCode().equals(arenaUsers.get(1).getRoomCode()))) {
							listedArena.getUsers().remove(1);
						}
						break;
					}
				}
			} else {
				// Here the current room is one player's room. roomCode becomes the other player's
				// room, and only seats from that room that are not also the current room are
				// removed.
				if (UserSession.currentRoom.roomCode.equals(arenaUsers.get(0).getRoomCode())) {
					roomCode = arenaUsers.get(1).getRoomCode();
				} else {
					roomCode = arenaUsers.get(0).getRoomCode();
				}
				for (ArenaListAdapter item : commentList) {
					ArenaList listedArena = item.arenaHolder.arena;
					switch (listedArena.getUsers().size()) {
					case 1:
						if ((!UserSession.currentRoom.roomCode.equals(listedArena.getUsers().get(0).getRoomCode()))
								&& (roomCode.equals(listedArena.getUsers().get(0).getRoomCode()))) {
							listedArena.getUsers().remove(0);
						}
						break;
					case 2:
						boolean removedFirst = false;
						if ((!UserSession.currentRoom.roomCode.equals(listedArena.getUsers().get(0).getRoomCode()))
								&& (roomCode.equals(listedArena.getUsers().get(0).getRoomCode()))) {
							listedArena.getUsers().remove(0);
							removedFirst = true;
						}
						if (removedFirst) {
							if ((!UserSession.currentRoom.roomCode.equals(listedArena.getUsers().get(0).getRoomCode()))
									&& (roomCode.equals(listedArena.getUsers().get(0).getRoomCode()))) {
								listedArena.getUsers().remove(0);
							}
						} else if ((!UserSession.currentRoom.roomCode.equals(listedArena.getUsers().get(1).getRoomCode()))
								&& (roomCode.equals(listedArena.getUsers().get(1).getRoomCode()))) {
							listedArena.getUsers().remove(1);
						}
						break;
					}
				}
			}
			// Seats were removed in place on the shared ArenaList objects, so rows re-bind with
			// the shorter users lists.
			pageList.notifyDataSetChanged();
		}
	}

	@Override
	public final boolean isAlive() {
		return this.presenter.activity.isFinishing();
	}

	@Override
	public final void onError(BaseResultJson result) {
		this.presenter.activity.showArena((ArenaList)null);
	}
}

/*
 * Copies each toggle reported by a song row's delete view into that row's locked flag.
 */
package unnamed;

final class LockStateListener implements OnToggleListener {
	private SongItemView owner;

	LockStateListener(SongItemView owner) {
		this.owner = owner;
	}

	@Override
	public final void onToggle(boolean lock) {
		owner.locked = lock;
	}
}

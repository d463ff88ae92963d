package unnamed;

/**
 * Told which row to drop after a song is removed from the favourites.
 */
public interface SongDeleteCallback {
	void onRemove(int position);
}

package unnamed;

import com.torbevo.kalaok.entitys.SingerTextInfo;

/**
 * Told which song was taken out of a selection.
 */
public interface SongRemoveCallback {
	void onRemove(SingerTextInfo singer);
}

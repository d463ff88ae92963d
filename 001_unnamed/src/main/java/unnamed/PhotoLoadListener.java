/*
 * Callback pair for an album load: one call at the start, and one carrying the albums.
 */
package unnamed;

import java.util.List;

public interface PhotoLoadListener {
	void onLoadStart();

	void onLoadFinished(List<PhotoAlbum> photoList);
}

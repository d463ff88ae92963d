/*
 * Action that reports one album by wrapping it in a new one-element list on every execute call;
 * cancel does nothing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SingleAction extends BaseAction
{
	private PhotoAlbum item;

	public SingleAction(PhotoAlbum photoAlbum)
	{
		this.item = photoAlbum;
	}

	@Override
	public final void execute()
	{
		PhotoLoadListener loadListener = this.callback;
		List<PhotoAlbum> albums = new ArrayList<>();
		albums.add(this.item);
		loadListener.onLoadFinished(albums);
	}

	@Override
	public final void cancel()
	{
	}
}

/*
 * Loader whose createLoader returns a new ListAction over the same album list on each call;
 * onAlbumsLoaded ignores the albums it receives.
 */
package unnamed;

import java.util.List;

public final class ListActionFactory extends BaseAlbumLoader
{
	private List<PhotoAlbum> items;

	public ListActionFactory(List<PhotoAlbum> albums)
	{
		this.items = albums;
	}

	@Override
	protected final BaseAction createLoader()
	{
		ListAction albumAction = new ListAction(this.items);
		return albumAction;
	}

	@Override
	protected final void onAlbumsLoaded(List<PhotoAlbum> albums)
	{
	}
}

/*
 * Loader whose createLoader returns a new SingleAction for the one stored album on each call;
 * onAlbumsLoaded ignores its argument.
 */
package unnamed;

import java.util.List;

public final class SingleActionFactory extends BaseAlbumLoader
{
	private PhotoAlbum item;

	public SingleActionFactory(PhotoAlbum photoAlbum)
	{
		this.item = photoAlbum;
	}

	@Override
	protected final BaseAction createLoader()
	{
		SingleAction albumAction = new SingleAction(this.item);
		return albumAction;
	}

	@Override
	protected final void onAlbumsLoaded(List<PhotoAlbum> albums)
	{
	}
}

package unnamed;

import java.util.List;

/**
 * Loader that returns a fixed album list. onAlbumsLoaded ignores the result.
 */
public final class ListActionFactory extends BaseAlbumLoader
{
	private List<PhotoAlbum> items;

	public ListActionFactory(List<PhotoAlbum> paramList)
	{
		this.items = paramList;
	}

	@Override
	protected final BaseAction createLoader()
	{
		// Each call makes a new action, but every action shares the same list instance.
		ListAction localListAction = new ListAction(this.items);
		return localListAction;
	}

	@Override
	protected final void onAlbumsLoaded(List<PhotoAlbum> paramList)
	{
	}
}

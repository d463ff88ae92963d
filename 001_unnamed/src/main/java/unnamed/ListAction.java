/*
 * Action that hands its stored album list straight to callback.onLoadFinished; cancel has nothing
 * to stop.
 */
package unnamed;

import java.util.List;

public final class ListAction extends BaseAction
{
	private List<PhotoAlbum> items;

	public ListAction(List<PhotoAlbum> albums)
	{
		this.items = albums;
	}

	@Override
	public final void execute()
	{
		this.callback.onLoadFinished(this.items);
	}

	@Override
	public final void cancel()
	{
	}
}

package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SingleAction extends BaseAction
{
	private PhotoAlbum item;

	public SingleAction(PhotoAlbum paramPhotoAlbum)
	{
		this.item = paramPhotoAlbum;
	}

	@Override
	public final void execute()
	{
		PhotoLoadListener localPhotoLoadListener = this.callback;
		// The single album is wrapped in a new one-element list, so the listener receives the same
		// List type as a multi-album load.
		List<PhotoAlbum> localArrayList = new ArrayList<>();
		localArrayList.add(this.item);
		localPhotoLoadListener.onLoadFinished(localArrayList);
	}

	@Override
	public final void cancel()
	{
	}
}

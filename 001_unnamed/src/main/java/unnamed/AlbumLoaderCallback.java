/*
 * Relays load events from the loader that BaseAlbumLoader creates to that presenter's listener,
 * giving the presenter a chance to change the album list first.
 */
package unnamed;

import java.util.List;

final class AlbumLoaderCallback implements PhotoLoadListener {
    private BaseAlbumLoader presenter;

    AlbumLoaderCallback(BaseAlbumLoader owner) {
        this.presenter = owner;
    }

    @Override
    public final void onLoadStart() {
        presenter.listener.onLoadStart();
    }

    @Override
    public final void onLoadFinished(List<PhotoAlbum> photoList) {
        // Runs before the listener is told, so a subclass can edit the list in place and the
        // listener then sees the edited list.
        presenter.onAlbumsLoaded(photoList);
        presenter.listener.onLoadFinished(photoList);
    }
}

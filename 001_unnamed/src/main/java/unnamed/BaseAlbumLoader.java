/*
 * Stores a PhotoLoadListener, makes a fresh loader from the subclass on every show, and cancels
 * that loader on hide.
 */
package unnamed;

import java.util.List;

public abstract class BaseAlbumLoader implements ActionListener {
    PhotoLoadListener listener;
    private BaseAction loader;

    @Override
    public final void onSelect(PhotoLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onShow() {
        loader = createLoader();
        loader.callback = new AlbumLoaderCallback(this);
        loader.execute();
    }

    @Override
    public final void onHide() {
        // Cancels the loader from the latest onShow; loader is null until onShow has run once.
        loader.cancel();
    }

    protected abstract void onAlbumsLoaded(List<PhotoAlbum> result);

    protected abstract BaseAction createLoader();
}

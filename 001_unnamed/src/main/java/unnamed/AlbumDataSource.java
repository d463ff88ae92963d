/*
 * Runs the album query as a background task and, once it returns, sends the list to the loader's
 * handler as message 1. It sends only while the loader's loading flag is still set, so a load
 * cancelled meanwhile delivers nothing.
 */
package unnamed;

import android.os.Message;

import com.iflytek.browser.photobrowser.album.Album;

import java.util.List;

/**
 * 负责处理加载相册的本地数据源任务
 */
public final class AlbumDataSource implements BackgroundTask {

    private AlbumLoader loader;

    public AlbumDataSource(AlbumLoader loader) {
        this.loader = loader;
    }

    /**
     * Builds the album list in the background; onResult later hands it to the handler.
     */
    @Override
    public final Object doInBackground() {
        return loader.loadAlbums();
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onResult(Object data) {
        final List<Album> array = (List<Album>) data;
        // Read again after the query because loading may have been cleared while it ran; in that
        // case the list is dropped.
        if (loader.loading) {
            Message msg = Message.obtain();
            msg.what = 1;
            msg.obj = array;
            loader.handler.sendMessage(msg);
        }
    }

}

/*
 * Turns loader messages into callback calls on the thread whose looper the handler was created on:
 * what 0 calls onLoadStart and what 1 passes the album list to onLoadFinish. Codes 0, 1 and 2 each
 * check callback for null first, so a message arriving with no callback set is dropped.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.iflytek.browser.photobrowser.album.Album;

import java.util.List;

final class AlbumLoaderHandler extends Handler {

    private AlbumLoader loader;

    AlbumLoaderHandler(AlbumLoader loader) {
        this.loader = loader;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            /** 回调开始 */
            case 0:
                if (loader.callback != null) {
                    loader.callback.onLoadStart();
                }
                break;

            /** 回调一组专辑 */
            case 1:
                if (loader.callback != null) {
                    List<Album> array = (List<Album>) msg.obj;
                    loader.callback.onLoadFinish((List) array);
                }
                break;

            /** 回调专辑信息 */
            case 2:
                if (loader.callback != null) {
                    final Object albumInfo = msg.obj;
                }
                break;
            default:
                break;
        }
    }
}

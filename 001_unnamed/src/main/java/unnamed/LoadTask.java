/*
 * Task for MediaStoreLoader that runs queryAlbums through the task runner and passes the albums to
 * the loader's UiHandler as message 1.
 */
package unnamed;

import android.os.Message;

import java.util.List;

final class LoadTask implements BackgroundTask {
    private MediaStoreLoader owner;

    LoadTask(MediaStoreLoader owner) {
        this.owner = owner;
    }

    @Override
    public final Object doInBackground() {
        return owner.queryAlbums();
    }

    @Override
    public final void onResult(Object result) {
        List<PhotoAlbum> albums = (List<PhotoAlbum>) result;
        // A cancel during the query drops the result, so no finished callback fires.
        if (owner.loading) {
            Message msg = Message.obtain();
            msg.what = 1;
            msg.obj = albums;
            owner.handler.sendMessage(msg);
        }
    }
}

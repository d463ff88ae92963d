/*
 * Turns MediaStoreLoader messages into calls on its callback: what 0 calls onLoadStart, and what 1
 * calls onLoadFinished with the album list from obj.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.List;

final class UiHandler extends Handler {
    private MediaStoreLoader owner;

    public UiHandler(MediaStoreLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Every case does nothing while the owner's callback is null, so events sent before it is
        // set are lost.
        switch (msg.what) {
            case 0:
                if (owner.callback != null) {
                    owner.callback.onLoadStart();
                }
                break;
            case 1:
                if (owner.callback != null) {
                    owner.callback.onLoadFinished((List<PhotoAlbum>) msg.obj);
                }
                break;
            case 2:
                if (owner.callback != null) {
                    Object exception = msg.obj;
                }
                break;
        }
    }
}

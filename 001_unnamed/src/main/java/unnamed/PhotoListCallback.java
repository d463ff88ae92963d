/*
 * Feeds load results to a photo browser view, capping the albums shown at the view's
 * maxAlbumCount, and tells the view's optional loadObserver about each start and result.
 */
package unnamed;

import com.iflytek.view.photo.AbsDisplayPhotoBrowserView;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 事件
 */
public final class PhotoListCallback implements PhotoLoadListener {
    private AbsDisplayPhotoBrowserView browserView;

    public PhotoListCallback(AbsDisplayPhotoBrowserView photoView) {
        this.browserView = photoView;
    }

    @Override
    public final void onLoadStart() {
        if (browserView.loadObserver != null) {
            browserView.loadObserver.onRefresh();
        }
    }

    @Override
    public final void onLoadFinished(List<PhotoAlbum> photoList) {
        // With maxAlbumCount 3, a list of 5 albums passes its first 3, and a list of 3 or fewer
        // passes as it is.
        if (browserView.maxAlbumCount >= photoList.size()) {
            browserView.setAlbums(photoList);
        }
        else {
            List<PhotoAlbum> list = new ArrayList<PhotoAlbum>();
            for (int i = 0; i < browserView.maxAlbumCount; i++) {
                list.add(photoList.get(i));
            }
            browserView.setAlbums(list);
        }
        if (browserView.loadObserver != null) {
            // The observer gets the full list, not the capped one.
            browserView.loadObserver.onDataLoaded(photoList);
        }
    }
}

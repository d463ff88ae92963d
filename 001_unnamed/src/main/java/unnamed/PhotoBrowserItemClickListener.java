/*
 * Forwards taps in the photo list to the presenter of the browser view it was built with.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.iflytek.view.photo.AbsDisplayPhotoBrowserView;

/**
 * 
 * 照片adapter事件
 */
public final class PhotoBrowserItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * The view whose presenter gets every tap; the clicked view and the row id are not passed on.
     */
    private AbsDisplayPhotoBrowserView browserView;

    public PhotoBrowserItemClickListener(AbsDisplayPhotoBrowserView browserView) {
        this.browserView = browserView;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Routes every list click to the browser view's presenter, by position.
        this.browserView.getPresenter().onItemSelected(adapterView, position);
    }
}

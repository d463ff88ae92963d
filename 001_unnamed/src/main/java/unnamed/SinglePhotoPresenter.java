/*
 * Single-pick presenter: a click passes the clicked row's item to the listener twice, alone in a
 * new one-element list and as the item itself.
 */
package unnamed;

import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 单选
 */
public final class SinglePhotoPresenter extends BasePhotoBrowserPresenter<ThumbnailRowAdapter> {
    private OnPhotoClickListener<BaseMediaItem> clickListener;

    public SinglePhotoPresenter(OnPhotoClickListener<BaseMediaItem> clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, int position) {
        // A new list is made for every click, so no selection is carried between clicks.
        List<BaseMediaItem> items = new ArrayList<BaseMediaItem>();
        items.add(adapter.getTypedItem(position).item);

        clickListener.onPhotoClick(browserView, position, items, adapter.getTypedItem(position).item);
    }
}

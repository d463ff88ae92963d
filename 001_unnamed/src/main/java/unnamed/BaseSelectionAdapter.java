/*
 * Multi-select presenter that keeps the selectedItems list in step with each item's selected flag
 * and its row checkbox. toggleSelection flips an adapter row. setSelected first finds an item in
 * the adapter by subtitle; when the item is not there it flips the item in a given album instead.
 * onItemSelected hands the click, together with the live selection list, to the click listener.
 */
package unnamed;

import android.widget.AdapterView;

import java.util.LinkedList;
import java.util.List;

/**
 * 
 * 主要选择参数绑定
 */
public abstract class BaseSelectionAdapter<T extends PhotoItemAdapter> extends BasePhotoBrowserPresenter<T> {
    private OnPhotoClickListener<BaseItem> clickListener;
    /**
     * Holds each item at most once, because addSelected checks contains before adding.
     */
    public List<BaseItem> selectedItems;
    private AdapterView<?> listView;

    public BaseSelectionAdapter(OnPhotoClickListener<BaseItem> clickListener, AdapterView<?> listView) {
        this.clickListener = clickListener;
        selectedItems = new LinkedList<BaseItem>();
        this.listView = listView;
    }

    public final ListItemAdapter<T> getItems() {
        return adapter;
    }

    // 点击事件
    @Override
    public void onItemSelected(AdapterView<?> adapterView, int position) {
        // Passes the selection list itself, not a copy, along with the clicked row's data.
        clickListener.onPhotoClick(browserView, position, selectedItems, getItems().getTypedItem(position).data);
    }

    protected final void removeSelected(BaseItem item) {
        if (selectedItems.contains(item)) {
            selectedItems.remove(item);
        }
    }

    /**
     * Scans the adapter rows and stops at the first one whose subtitle equals the item's subtitle;
     * position stays -1 when no row matches.
     */
    public final void setSelected(BaseItem item, PhotoAlbum current) {
        boolean b = true;
        int position = -1;
        List<T> list = this.adapter.items;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).data.getSubtitle().equals(item.getSubtitle())) {
                position = i;
                break;
            }
        }
        // When the item is not in the adapter and an album is given, item.getLevel() indexes that
        // album's photos. For example, level 3 flips photos.get(3); if it was selected it becomes
        // unselected and the item leaves selectedItems.
        if (current != null && position == -1) {
            b = current.getPhotos().get(item.getLevel()).isSelected() ? false : true;
            current.getPhotos().get(item.getLevel()).setSelected(b);
            // The list follows the new selection state.
            if (!b) removeSelected(item); // 移除
            else addSelected(item);
        }
        else {
            toggleSelection(listView, position);
        }
    }

    private void addSelected(BaseItem itemImage) {
        if (!selectedItems.contains(itemImage)) {
            selectedItems.add(itemImage);
        }
    }

    /**
     * Flips the flag of the row's item and updates selectedItems to match. The checkbox is found
     * by view offset: position 12 with first visible 10 gives child 2. Any exception, such as a
     * null child for a row out of view, is printed and ends the method, and the data changes made
     * before it remain.
     */
    protected final void toggleSelection(AdapterView<?> listView, int position) {
        try {
            boolean b = this.adapter.getTypedItem(position).data.isSelected() ? false : true;
            if (b) {
                // Records the adapter position as the item's level, which setSelected later uses
                // as an album index.
                this.adapter.getTypedItem(position).data.setLevel(position);
                addSelected(this.adapter.getTypedItem(position).data);
            }
            else {
                removeSelected(this.adapter.getTypedItem(position).data);
            }
            this.adapter.getTypedItem(position).data.setSelected(b);

            final PhotoItemHolder holder = (PhotoItemHolder) (listView.getChildAt(position - listView.getFirstVisiblePosition())
                    .getTag());
            holder.checkBox.setChecked(b);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

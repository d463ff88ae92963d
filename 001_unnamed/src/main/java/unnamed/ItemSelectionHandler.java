/*
 * Selection presenter whose click first toggles the item, then lets the subclass adjust through
 * updateSelection, then forwards to the click listener with the selection list as it now stands.
 */
package unnamed;

import android.widget.AdapterView;

/**
 * 
 * 选择adapter
 * 
 */
public abstract class ItemSelectionHandler extends BaseSelectionAdapter<CheckableItemBinder> {
    public ItemSelectionHandler(OnPhotoClickListener<BaseItem> clickListener, AdapterView<?> listView) {
        super(clickListener, listView);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, int position) {
        final AdapterView<?> tempAdapterView = adapterView;
        final int tempPosition = position;
        toggleSelection(tempAdapterView, tempPosition);
        // Runs after the toggle, so updateSelection sees the new selection count.
        updateSelection(tempAdapterView, tempPosition);
        super.onItemSelected(tempAdapterView, tempPosition);
    }

    protected abstract void updateSelection(AdapterView<?> adapterView, int position);
}

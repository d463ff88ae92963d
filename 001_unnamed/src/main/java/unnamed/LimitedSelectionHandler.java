/*
 * Selection handler that reverts any toggle pushing selectedItems past maxSelectable. The limit
 * defaults to Integer.MAX_VALUE, so no limit applies until a caller sets one.
 */
package unnamed;

import android.widget.AdapterView;

/**
 * 
 * 限选adapter
 */
public final class LimitedSelectionHandler extends ItemSelectionHandler {

    public int maxSelectable;

    public LimitedSelectionHandler(OnPhotoClickListener<BaseItem> clickListener, AdapterView<?> listView) {
        super(clickListener, listView);
        maxSelectable = Integer.MAX_VALUE;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, int position) {
        super.onItemSelected(adapterView, position);
    }

    @Override
    protected final void updateSelection(AdapterView<?> adapterView, int position) {
        // Runs after the toggle. With maxSelectable 9, the tenth pick makes the size 10 and is
        // reverted: the flag is flipped back, the item is removed, and its checkbox is set
        // unchecked.
        if (selectedItems.size() > maxSelectable) {
            boolean isSelected = getItems().getTypedItem(position).data.isSelected();

            // 更新数据
            getItems().getTypedItem(position).data.setSelected(!isSelected);
            removeSelected(getItems().getTypedItem(position).data);

            // 更新界面
            final int wantedPosition = position;
            final int firstPosition = adapterView.getFirstVisiblePosition();
            int docheck = wantedPosition - firstPosition;
            // Rows above the first visible position are skipped.
            if (docheck >= 0) {
                PhotoItemHolder holder = (PhotoItemHolder) adapterView.getChildAt(docheck).getTag();
                holder.checkBox.setChecked(isSelected ? false : true);
            }
        }

    }
}

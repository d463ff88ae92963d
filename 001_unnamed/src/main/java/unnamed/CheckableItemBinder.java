package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * 
 * 照片组件
 */
public final class CheckableItemBinder extends PhotoItemAdapter {
    public CheckableItemBinder(BaseItem item) {
        super(item);
    }

    @Override
    public final void bindHolder(View convertView, PhotoItemHolder holder, int position, ViewGroup parent) {
        super.bindHolder(convertView, holder, position, parent);

        holder.checkBox.setVisibility(View.VISIBLE);
        // The check state is set on every bind, because recycled rows keep the previous item's
        // state.
        holder.checkBox.setChecked(data.isSelected());
    }
}

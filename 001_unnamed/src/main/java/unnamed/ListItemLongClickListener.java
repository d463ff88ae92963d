/*
 * Long-click listener that passes the pressed position and the fragment's adapter to
 * CommonListViewFragment.onPageChanged.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.iflytek.common.listdisplay.CommonListViewFragment;

/**
 * 
 * 长按项监听
 * 
 */
public final class ListItemLongClickListener implements AdapterView.OnItemLongClickListener {

    private CommonListViewFragment fragment;

    public ListItemLongClickListener(CommonListViewFragment model) {
        this.fragment = model;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        CommonListViewFragment.onPageChanged(fragment, position, fragment.adapter);
        // Returning true marks the long press as consumed, so the list does not also deliver a
        // normal click for it.
        return true;
    }
}

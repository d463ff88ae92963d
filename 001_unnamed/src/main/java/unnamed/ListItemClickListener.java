/*
 * Item-click listener that forwards the clicked position, the source AdapterView and the
 * fragment's adapter field to CommonListViewFragment.onItemClick. The clicked view and the row id
 * are not passed on.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.iflytek.common.listdisplay.CommonListViewFragment;

/**
 * 列表项点击事件监听
 * 
 */
public final class ListItemClickListener implements AdapterView.OnItemClickListener {

    private CommonListViewFragment fragment;

    public ListItemClickListener(CommonListViewFragment model) {
        this.fragment = model;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CommonListViewFragment.onItemClick(fragment, parent, position, fragment.adapter);
    }

}

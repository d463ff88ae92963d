/*
 * Click listener for the list's empty view. Any click calls CommonListViewFragment.retry on the
 * stored fragment, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import com.iflytek.common.listdisplay.CommonListViewFragment;

public final class EmptyViewClickListener implements View.OnClickListener {

    private CommonListViewFragment fragment;

    public EmptyViewClickListener(CommonListViewFragment model) {
        this.fragment = model;
    }

    @Override
    public void onClick(View v) {
        CommonListViewFragment.retry(fragment);
    }

}

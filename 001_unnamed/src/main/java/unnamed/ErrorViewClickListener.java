/*
 * Click listener for the list's error view. It calls CommonListViewFragment.retry on its fragment,
 * the same action the empty-view listener takes.
 */
package unnamed;

import android.view.View;

import com.iflytek.common.listdisplay.CommonListViewFragment;

public final class ErrorViewClickListener implements View.OnClickListener {

    private CommonListViewFragment fragment;

    public ErrorViewClickListener(CommonListViewFragment model) {
        this.fragment = model;
    }

    @Override
    public void onClick(View v) {
        CommonListViewFragment.retry(fragment);
    }

}

/*
 * Starts deleting one cover work when its control is clicked. It shows a progress dialog, then
 * sends a "deletemywork" request with the entry's work id. The result passes through
 * CoverDeleteResultCallback into a CoverDeleteCallback, which updates the list.
 */
package unnamed;

import android.view.View;

import com.iflytek.mycover.CoverListActivity;

public final class CoverDeleteClickListener implements IndexedClickListener
{
    final CoverEntry item;
    final CoverListActivity.CoverListFragment fragment;

    public CoverDeleteClickListener(CoverListActivity.CoverListFragment coverlListFragment, CoverEntry i)
    {
        this.fragment = coverlListFragment;
        this.item = i;
    }

    @Override
    public final void onClick(View view, int position)
    {
        // Progress is shown before the asynchronous request starts, because CoverDeleteCallback
        // dismisses it on both success and failure.
        fragment.activity.showProgressById(R.string.progress_please_wait);
        CoverListProxy proxy = CoverListActivity.CoverListFragment.getProxy(this.fragment);
        CoverDeleteCallback callback = new CoverDeleteCallback(this);
        int workId = this.item.data.getWorkid();
        CoverListActivity activity = this.fragment.activity;
        // 删除
        new CoverDeleteRequest(proxy, "deletemywork", workId).executeAsync(new CoverDeleteResultCallback(proxy, callback, activity));
    }
}

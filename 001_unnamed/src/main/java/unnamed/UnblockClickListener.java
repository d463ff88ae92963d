/*
 * On click, builds a signed blackOpt request with the blocked user's uid as bid and opt NO, and
 * passes it together with the adapter to the adapter's ItemRemoveListener, which must be non-null.
 */
package unnamed;

import android.view.View;

final class UnblockClickListener implements View.OnClickListener {
    private BlackListAdapter adapter;

    UnblockClickListener(BlackListAdapter blackListAdapter) {
        adapter = blackListAdapter;
    }

    @Override
    public final void onClick(View v) {
        SignedRequest request = new SignedRequest("blackOpt");
        request.putString("bid", adapter.item.uid);
        request.putString("opt", "NO");
        adapter.listener.onItemRemove(adapter, request);
    }
}

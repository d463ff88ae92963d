/*
 * Starts a blacklist removal when a row asks to be removed. It shows the activity's loading view,
 * then sends the row's extra object with a BlackListRemoveCallback, which dismisses that view when
 * the reply arrives.
 */
package unnamed;

import com.iflytek.xmmusic.activitys.BlackListActivity;

public final class BlackListRemoveListener implements ItemRemoveListener {


    private BlackListActivity activity;

    public BlackListRemoveListener(BlackListActivity blackListActivity) {
        super();
        activity = blackListActivity;
    }

    @Override
    public final void onItemRemove(final ListItem item, final Object extra) {
        BlackListActivity.getPageHelper(activity).show();
        // The extra must be a SignedRequest; any other type throws ClassCastException here.
        AppServerClient.send((SignedRequest) extra, new BlackListRemoveCallback(activity, item));
    }


}

/*
 * Handles the result of a follow request for one list item. Each outcome first dismisses the
 * item's loading dialog. onTypeChanged stores the new relation type and notifies the adapter, so
 * bindView redraws the follow button.
 */
package unnamed;

final class KfriendFollowCallback
{
    private KfriendUserItem item;

    KfriendFollowCallback(KfriendUserItem item)
    {
	this.item = item;
    }

    public void onError()
    {
	KfriendUserItem.dismissLoading(item);
	FaceUtils.showToastResource(R.string.add_friends_fail);
    }

    public void onSuccess()
    {
	KfriendUserItem.dismissLoading(item);
	// Reports network_error when the network monitor shows no connection, and add_friends_fail
	// otherwise.
	if (!NetworkMonitor.getInstance().isAvailable())
	    FaceUtils.showToastResource(R.string.network_error);
	else
	    FaceUtils.showToastResource(R.string.add_friends_fail);
    }

    public void onTypeChanged(String type)
    {
	KfriendUserItem.dismissLoading(item);
	item.person.type = type;
	item.adapter.notifyDataSetChanged();
    }
}

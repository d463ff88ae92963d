/*
 * Handler for the unfollow confirmation dialog. It sends an unfollow request for the item held by
 * the wrapped follow click listener, whatever choice index arrives.
 */
package unnamed;

import android.view.View;

final class KfriendUnfollowConfirmListener implements IndexedClickListener
{
    private KfriendFollowClickListener item;

    KfriendUnfollowConfirmListener(KfriendFollowClickListener item)
    {
	this.item = item;
    }

    @Override
    public void onClick(View view, int choice)
    {
	KfriendUserItem.toggleFollow(item.item, true);
    }
}

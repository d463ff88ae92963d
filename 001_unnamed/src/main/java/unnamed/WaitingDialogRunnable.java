/*
 * Shows the loading dialog with the connecting-wait text. It does so only while the activity is
 * not finishing, the dialog exists and it is not already showing, so repeated waiting notices call
 * show once.
 */
package unnamed;

final class WaitingDialogRunnable implements Runnable
{
    private RoomStateRelay owner;

    WaitingDialogRunnable(RoomStateRelay roomstaterelay)
    {
        owner = roomstaterelay;
    }

    @Override
    public final void run()
    {
        if (!owner.chatPage.activity.isFinishing() && owner.chatPage.loadingDialog != null && !owner.chatPage.loadingDialog.isShowing())
        {
            owner.chatPage.loadingDialog.showMessage(owner.chatPage.activity.getString(R.string.chat_connecting_wait));
            owner.chatPage.loadingDialog.show();
        }
    }
}

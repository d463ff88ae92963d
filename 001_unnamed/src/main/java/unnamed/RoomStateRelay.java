/*
 * Moves chat connection callbacks onto the UI thread: state changes go to LogoutRunnable and
 * waiting notices to WaitingDialogRunnable.
 */
package unnamed;

final class RoomStateRelay implements ChatListener
{
    final ChatPresenter chatPage;

    RoomStateRelay(ChatPresenter chatpresenter)
    {
        chatPage = chatpresenter;
    }

    @Override
    public final void onStateChanged(boolean flag, int i)
    {
        chatPage.activity.runOnUiThread(new LogoutRunnable(this, flag, i));
    }

    @Override
    public final void onWaiting()
    {
        chatPage.activity.runOnUiThread(new WaitingDialogRunnable(this));
    }
}

/*
 * Redraws the message list and scrolls it to the end using items.size(), unless the activity is
 * finishing.
 */
package unnamed;

final class RefreshRunnable implements Runnable
{
    private ChatPresenter chatPage;

    RefreshRunnable(ChatPresenter chatPage1)
    {
        chatPage = chatPage1;
    }

    @Override
    public final void run()
    {
        if (!chatPage.activity.isFinishing())
        {
            chatPage.adapter.notifyDataSetChanged();
            chatPage.listView.setSelection(chatPage.items.size());
        }
    }
}

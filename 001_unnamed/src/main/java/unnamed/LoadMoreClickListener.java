/*
 * Pull-to-refresh handler that asks for the previous page of messages.
 */
package unnamed;

import android.view.View;

final class LoadMoreClickListener implements ClickAction
{
    private ChatPresenter chatPage;

    LoadMoreClickListener(ChatPresenter chatPage1)
    {
        chatPage = chatPage1;
    }

    @Override
    public final void onRefresh(View view)
    {
        // With zero messages, or when already on page 1, the refresh just stops; the "no more"
        // toast appears only when count is non-zero.
        if (chatPage.count == 0 || chatPage.page == 1)
        {
            chatPage.refreshList.stopRefresh();
            if (chatPage.count != 0)
                FaceUtils.showToastResource(R.string.chat_no_more_messages);
            return;
        } else
        {
            // page is not changed here. MessageLoader lowers it only when the older page has
            // messages; for example, page 3 requests 2 and becomes 2 on success.
            ChatPresenter chatpresenter = chatPage;
            int i = chatPage.page;
            (new TaskRunner()).executeWithCallback(new MessageLoader(chatpresenter, i - 1));
            return;
        }
    }
}

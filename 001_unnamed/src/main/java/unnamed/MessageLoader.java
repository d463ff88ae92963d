/*
 * Loads one older page of chat messages. doInBackground reads page pageIndex from ChatSessionCache
 * and reports whether it held any messages. onResult stops the refresh and, for a non-empty page,
 * lowers the presenter's page and appends the messages.
 */
package unnamed;

import com.iflytek.chat.entitys.ChattingData;

import java.util.List;

final class MessageLoader implements BackgroundTask
{
    private ChatPresenter chatPage;
    private List<ChattingData> messages;
    private int pageIndex;

    MessageLoader(ChatPresenter chatPage1, int i)
    {
        chatPage = chatPage1;
        pageIndex = i;
    }

    @Override
    public final Object doInBackground()
    {
        // The list is kept in a field because onResult needs it and receives only the Boolean.
        messages = ChatSessionCache.getChatMsgs(chatPage.talkId, pageIndex, chatPage.chatType);
        return Boolean.valueOf(messages != null && messages.size() != 0);
    }

    @Override
    public final void onResult(Object obj)
    {
        boolean flag = ((Boolean)obj).booleanValue();
        if (!chatPage.activity.isFinishing())
        {
            chatPage.refreshList.stopRefresh();
            if (flag)
            {
                // page goes back by one only after a non-empty load, so an empty result leaves it
                // unchanged.
                chatPage.page = chatPage.page - 1;
                chatPage.appendMessages(messages, true);
            }
        }
    }
}

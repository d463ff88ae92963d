/*
 * Background step for a chat page. It calls ChatSessionCache.clearNewMsg for this talk, makes the
 * presenter's header listener the manager's state listener, loads the talk by its id as text, and
 * returns the current user info.
 */
package unnamed;

final class GroupInfoLoader implements BackgroundTask
{
    private ChatPresenter chatPage;

    GroupInfoLoader(ChatPresenter chatPage1)
    {
        chatPage = chatPage1;
    }

    @Override
    public final Object doInBackground()
    {
        ChatSessionCache.clearNewMsg(chatPage.talkId, chatPage.chatType);
        chatPage.manager.stateListener = chatPage.headerListener;
        chatPage.manager.load((new StringBuilder()).append(chatPage.talkId).toString(), null);
        return AppComponent.getInstance().userInfo;
    }

    @Override
    public final void onResult(Object obj)
    {
        if (!chatPage.activity.isFinishing())
        {
            // Nothing happens when the activity is finishing. Room and one-to-one chats just
            // dismiss the dialog; group chats leave the dialog up until GroupInfoCallback
            // dismisses it.
            if (chatPage.isRoom || !chatPage.isGroupChat)
            {
                if (chatPage.loadingDialog != null)
                {
                    chatPage.loadingDialog.dismiss();
                    return;
                }
            } else
            {
                SignedRequest request = new SignedRequest("getGroupInfo");
                request.putLong("groupId", chatPage.talkId);
                AppServerClient.send(request, new GroupInfoCallback(chatPage));
                return;
            }
        }
    }
}

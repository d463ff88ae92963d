/*
 * Handles the getGroupInfo reply and first dismisses the loading dialog. Code 100 parses the body
 * into MsgListGroupInfo for the presenter's panel. Any other code falls back to KtvHelper's cached
 * info for this talkId. Nothing is delivered when the panel is null or there is no cached info.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.MsgListGroupInfo;

final class GroupInfoCallback implements HttpResultCallback
{
    private ChatPresenter chatPage;

    GroupInfoCallback(ChatPresenter chatPage1)
    {
        chatPage = chatPage1;
    }

    @Override
    public final void onResult(BaseResultJson baseresultjson, boolean flag, Object obj)
    {
        if (chatPage.loadingDialog != null)
            chatPage.loadingDialog.dismiss();
        if (baseresultjson.code == 100)
        {
            if (chatPage.panel != null)
                chatPage.panel.onGroupInfo(JSON.parseObject(baseresultjson.body, MsgListGroupInfo.class));
            return;
        } else
        {
            // The talkId is turned into a String to form the cache key.
            MsgListGroupInfo info = KtvHelper.getCachedGroupInfo(String.valueOf(chatPage.talkId));
            if (chatPage.panel != null && info != null)
            {
                chatPage.panel.onGroupInfo(info);
                return;
            }
        }
    }

    @Override
    public final boolean isSuccess(BaseResultJson baseresultjson)
    {
        return false;
    }

    @Override
    public final boolean isCancelled()
    {
        // Cancellation follows the activity: once it is finishing, isCancelled returns true.
        return chatPage.activity.isFinishing();
    }
}

/*
 * Forwards the sound view's recording timer events to the presenter's soundListener. onTick and
 * onEnd both detach this timeout listener and hide the view, then call onRefresh or onDestroy.
 * onStep passes its value to onSelect.
 */
package unnamed;

import android.view.View;

final class RecordListener implements TimerCallback
{
    private ChatPresenter chatPage;

    RecordListener(ChatPresenter chatPage1)
    {
        chatPage = chatPage1;
    }

    @Override
    public final void onTick()
    {
        chatPage.soundView.setIRecordTimeoutListener(null);
        chatPage.soundView.setVisibility(View.GONE);
        if (chatPage.soundListener != null)
            chatPage.soundListener.onRefresh();
    }

    @Override
    public final void onEnd()
    {
        chatPage.soundView.setIRecordTimeoutListener(null);
        chatPage.soundView.setVisibility(View.GONE);
        if (chatPage.soundListener != null)
            chatPage.soundListener.onDestroy();
    }

    @Override
    public final void onStep(int i)
    {
        if (chatPage.soundListener != null)
            chatPage.soundListener.onSelect(i);
    }
}

/*
 * Implements the unbind screen's view callbacks on UnbindMemCardActivity. Loading shows a progress
 * dialog. A result hides it, stores the card and redraws the card info. An error toasts the
 * message and closes the screen.
 */
package unnamed;

import com.iflytek.memcard.MemCardBean;
import com.iflytek.memcard.UnbindMemCardActivity;

public final class UnbindMemCardPresenter
        implements UnbindMemCardView
{
    private UnbindMemCardActivity activity;

    public UnbindMemCardPresenter(UnbindMemCardActivity unbindMemCardActivity)
    {
        this.activity = unbindMemCardActivity;
    }

    @Override
    public final void showResult(MemCardBean memCardBean)
    {
        this.activity.dismissProgress();
        UnbindMemCardActivity.setMemCard(this.activity, memCardBean);
        UnbindMemCardActivity.refreshCardInfo(this.activity);
    }

    @Override
    public final void showLoading()
    {
        this.activity.showProgressById(R.string.progress_please_wait);
    }

    @Override
    public final void showError(String msg)
    {
        FaceUtils.showToast(msg);
        this.activity.finish();
    }
}

/*
 * Adapts poll results of a BindMemCardTask to the task's UnbindMemCardView listener and shows its
 * own toasts; onFinish does nothing.
 */
package unnamed;

import com.iflytek.memcard.MemCardBean;
import com.torbevo.kalaok.entitys.BaseResultJson;

final class BindMemCardResultCallback implements PollResultCallback<MemCardBean> {
    private BindMemCardTask task;

    BindMemCardResultCallback(BindMemCardTask task) {
        this.task = task;
    }

    @Override
    public final void onSuccess(MemCardBean data, BaseResultJson resultJson) {
        FaceUtils.showToast("绑定会员卡成功");
        // The listener is read from the task on every call, so a null listener only skips the UI
        // step after the toast.
        if (task.listener != null)
            task.listener.showResult(data);
    }

    @Override
    public final void onStart() {
        if (task.listener != null)
            task.listener.showLoading();
    }

    @Override
    public final void onFinish() {
    }

    @Override
    public final void onError(BaseResultJson resultJson) {
        // An empty tip falls back to a generic failure toast, but showError still receives the raw
        // tip, which may be empty.
        FaceUtils.showToast(KtvHelper.hasLength(resultJson.clientForTip) ? resultJson.clientForTip : "会员卡绑定失败");
        if (task.listener != null)
            task.listener.showError(resultJson.clientForTip);
    }
}

package unnamed;

import com.iflytek.room.interact.GiftGridFragment;
import com.iflytek.ui.UploadPicActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;

/**
 * On success, opens UploadPicActivity for the gift picture with type 1, then finishes the host
 * activity.
 */
public final class GiftUploadCallback implements ResponseCallback {
    private GiftGridFragment fragment;
    private GiftItem item;

    public GiftUploadCallback(GiftGridFragment fragment, GiftItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void onSuccess(Object data, BaseResultJson result) {
        UploadPicActivity.startWithType(GiftGridFragment.getHostActivityA(this.fragment), this.item.gift.getPic(), 1);
        GiftGridFragment.getHostActivityB(this.fragment).finish();
    }

    @Override
    public final boolean isCancelled() {
        // The response is dropped once the host is finishing.
        return GiftGridFragment.getHostActivityC(this.fragment).isFinishing();
    }

    @Override
    public final void onFailure(BaseResultJson result) {
        // On failure the server's tip is shown and the host stays open.
        FaceUtils.showToast(result.clientForTip);
    }
}

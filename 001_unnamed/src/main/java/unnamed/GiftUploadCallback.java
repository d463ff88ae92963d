/*
 * On a successful gift request, opens UploadPicActivity with the gift's picture and the argument
 * 1, then finishes the host activity. On failure it shows the server's tip as a toast.
 */
package unnamed;

import com.iflytek.room.interact.GiftGridFragment;
import com.iflytek.ui.UploadPicActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;

public final class GiftUploadCallback implements ResponseCallback {
    private GiftGridFragment fragment;
    private GiftItem item;

    public GiftUploadCallback(GiftGridFragment fragment, GiftItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void onSuccess(Object data, BaseResultJson result) {
        // The GiftItem is kept from construction, so its picture is still known when the response
        // arrives.
        UploadPicActivity.startWithPath(this.fragment.activity, this.item.gift.getPic(), 1);
        this.fragment.activity.finish();
    }

    @Override
    public final boolean isAlive() {
        return this.fragment.activity.isFinishing();
    }

    @Override
    public final void onError(BaseResultJson result) {
        FaceUtils.showToast(result.clientForTip);
    }
}

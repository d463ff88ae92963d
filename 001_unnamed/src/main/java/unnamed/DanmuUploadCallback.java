/*
 * Response callback for an upload tied to a picture path. On failure it shows the server's tip
 * text as a toast.
 */
package unnamed;

import android.graphics.Color;

import com.iflytek.room.interact.DanmuFragment;
import com.iflytek.ui.UploadPicActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;

/**
 * On success, opens UploadPicActivity with the sent text and the current colors, then finishes
 * the host.
 */
public final class DanmuUploadCallback implements ResponseCallback{
    private DanmuFragment fragment;
    private String picPath;
    public DanmuUploadCallback(DanmuFragment fragment, String picPath)
    {
        this.fragment = fragment;
        this.picPath = picPath;
    }

    @Override
    public final void onSuccess(Object data, BaseResultJson result){
        // Both stored color strings pass through KtvHelper.toColorHex before Color.parseColor,
        // which throws IllegalArgumentException on text it cannot parse. A current color must
        // already be set on the fragment.
        UploadPicActivity.startWithText(this.fragment.activity, picPath, Color.parseColor(KtvHelper.toColorHex(
                DanmuFragment.getCurrentColor(this.fragment).getFontColor())), Color.parseColor(KtvHelper.toColorHex(DanmuFragment.getCurrentColor(this.fragment).getBackgroundColor())));
        // Finishing the host afterwards closes the screen that sent the request.
        this.fragment.activity.finish();
    }

    @Override
    public final boolean isAlive(){
        return this.fragment.activity.isFinishing();
    }

    @Override
    public final void onError(BaseResultJson result)
    {
        FaceUtils.showToast(result.clientForTip);
    }
}

package unnamed;

import android.graphics.Color;

import com.iflytek.room.interact.DanmuFragment;
import com.iflytek.ui.UploadPicActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;

/**
 * On success, opens UploadPicActivity with the picture and the current colors, then finishes the
 * host.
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
        // The current color must be set. Color.parseColor throws IllegalArgumentException on a
        // string it cannot parse.
        UploadPicActivity.startWithColors(DanmuFragment.android(this.fragment), picPath, Color.parseColor(KtvHelper.disbandRoom(
                DanmuFragment.getCurrentColor(this.fragment).getFontColor())), Color.parseColor(KtvHelper.disbandRoom(DanmuFragment.getCurrentColor(this.fragment).getBackgroundColor())));
        DanmuFragment.handleResult(this.fragment).finish();
    }

    @Override
    public final boolean isCancelled(){
        return DanmuFragment.handleSuccess(this.fragment).isFinishing();
    }

    @Override
    public final void onFailure(BaseResultJson result)
    {
        // On failure the server's tip is shown and the activity stays open.
        FaceUtils.showToast(result.clientForTip);
    }
}

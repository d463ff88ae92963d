/*
 * Handles the response to grabbing a red pack from the detail activity. On success it closes the
 * loading dialog, then takes one of three paths. A null entity gives a failure toast, and a result
 * of 2 toasts the server message or an all-gone text. Any other result opens RedPackGettedActivity
 * with the entity and the detail page's url, title, id and picture. On error it toasts the server
 * message or a generic failure and closes the dialog.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.iflytek.redpack.data.GetRedPackEntity;
import com.iflytek.redpack.ui.RedPackDetaiActivity;
import com.iflytek.redpack.ui.RedPackGettedActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;

public final class RedPackGetCallback implements ResponseCallback<GetRedPackEntity> {
    private RedPackDetaiActivity activity;

    public RedPackGetCallback(RedPackDetaiActivity detailActivity) {
        activity = detailActivity;
    }

    @Override
    public final void onSuccess(GetRedPackEntity redPackEntity,
            BaseResultJson resultJson) {
        RedPackDetaiActivity.getLoadingDialog(activity).dismiss();
        if (redPackEntity == null) {
            FaceUtils.showToast(activity.getString(R.string.red_pack_get_failed));
            return;
        }
        // A result of 2 stops here without navigating; any other value, including 0 and 1, goes on
        // to the result page.
        if (redPackEntity.result == 2) {
            String toastMessage = resultJson.message;
            if (!KtvHelper.hasLength(toastMessage)) {
                toastMessage = activity.getString(R.string.red_pack_all_gone);
            }
            FaceUtils.showToast(toastMessage);
            return;
        }
        Logger.debug();
        Intent intent = new Intent(activity, RedPackGettedActivity.class);
        Bundle extras = new Bundle();
        extras.putSerializable("GetRedPackEntity", redPackEntity);
        extras.putString("url", RedPackDetaiActivity.getUrl(activity));
        extras.putString("title", RedPackDetaiActivity.getRedPackTitle(activity));
        extras.putInt("id", RedPackDetaiActivity.getRedPackId(activity));
        extras.putString("redPackPic", RedPackDetaiActivity.getRedPackPic(activity));
        intent.putExtras(extras);
        activity.startActivity(intent);
    }

    @Override
    public final boolean isAlive() {
        // Liveness is whatever RedPackDetaiActivity.isAlive reports for the owning activity.
        return RedPackDetaiActivity.isAlive(activity);
    }

    @Override
    public final void onError(BaseResultJson resultJson) {
        String msg = activity.getString(R.string.red_pack_get_failed);
        // The server's message wins when present; otherwise the generic failure string is shown.
        if (KtvHelper.hasLength(resultJson.message)) {
            msg = resultJson.message;
        }
        FaceUtils.showToast(msg);
        Logger.debug();
        RedPackDetaiActivity.getLoadingDialog(activity).dismiss();
    }
}

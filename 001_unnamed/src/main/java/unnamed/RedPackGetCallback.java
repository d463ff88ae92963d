package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.iflytek.redpack.data.GetRedPackEntity;
import com.iflytek.redpack.ui.RedPackDetaiActivity;
import com.iflytek.redpack.ui.RedPackGettedActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;

public final class RedPackGetCallback implements ResponseCallback<GetRedPackEntity> {
    private RedPackDetaiActivity activity;

    public RedPackGetCallback(RedPackDetaiActivity paramRedPackDetaiActivity) {
        activity = paramRedPackDetaiActivity;
    }

    @Override
    public final void onSuccess(GetRedPackEntity paramGetRedPackEntity,
            BaseResultJson paramBaseResultJson) {
        // Dismissed first so the dialog closes on every success path, including both early
        // returns.
        RedPackDetaiActivity.getLoadingDialog(activity).dismiss();
        // A null entity is treated as a failure and shows the generic error string.
        if (paramGetRedPackEntity == null) {
            FaceUtils.showToast(activity.getString(R.string.red_pack_get_failed));
            return;
        }
        // result 2 shows the server's message, falling back to a local string when that message is
        // empty.
        if (paramGetRedPackEntity.result == 2) {
            String message2 = paramBaseResultJson.message;
            if (!KtvHelper.hasLength(message2)) {
                message2 = activity.getString(R.string.red_pack_all_gone);
            }
            FaceUtils.showToast(message2);
            return;
        }
        Logger.debug();
        Intent localIntent = new Intent(activity, RedPackGettedActivity.class);
        Bundle localBundle = new Bundle();
        // Extras are keyed by string, so renaming a key here changes what the started activity
        // receives.
        localBundle.putSerializable("GetRedPackEntity", paramGetRedPackEntity);
        localBundle.putString("url", RedPackDetaiActivity.getUrl(activity));
        localBundle.putString("title", RedPackDetaiActivity.getRedPackTitle(activity));
        localBundle.putInt("id", RedPackDetaiActivity.getRedPackId(activity));
        localBundle.putString("redPackPic", RedPackDetaiActivity.getRedPackPic(activity));
        localIntent.putExtras(localBundle);
        activity.startActivity(localIntent);
    }

    @Override
    public final boolean isAlive() {
        // Liveness is taken from the activity itself.
        return RedPackDetaiActivity.isAlive(activity);
    }

    @Override
    public final void onError(BaseResultJson paramBaseResultJson) {
        // The server's message replaces this local fallback when it has length.
        String msg = activity.getString(R.string.red_pack_get_failed);
        if (KtvHelper.hasLength(paramBaseResultJson.message)) {
            msg = paramBaseResultJson.message;
        }
        FaceUtils.showToast(msg);
        Logger.debug();
        // The dialog is dismissed after the toast, on every error.
        RedPackDetaiActivity.getLoadingDialog(activity).dismiss();
    }
}

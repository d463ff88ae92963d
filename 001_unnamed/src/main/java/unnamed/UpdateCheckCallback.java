/*
 * Handles the update-check reply for the settings screen: a reply succeeds only with code 100.
 * onResult always dismisses the progress dialog, then on success reads url, version and note from
 * the body, and either starts an AppUpdater or reports that the app is already current.
 */
package unnamed;

import com.iflytek.xmmusic.activitys.SettingActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;

import org.json.JSONObject;

public final class UpdateCheckCallback implements HttpResultCallback {
    private SettingActivity activity;

    public UpdateCheckCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean isSuccess(BaseResultJson json) {
        return json != null && json.code == 100;
    }

    @Override
    public final void onResult(BaseResultJson result, boolean success, Object data) {
        SettingActivity.getProgressDialog(activity).dismiss();
        if (success) {
            try {
                JSONObject object = new JSONObject(result.body);
                // A missing key or a body that does not parse throws, and the catch shows the same
                // already-latest toast.
                String url = object.getString("url");
                String version = object.getString("version");
                String notes = object.getString("note");

                final boolean update = AppUpdater.isUpdateNeeded(activity, version);
                if (update) {
                    // The updater is built for its constructor's effects, and no reference to it
                    // is kept.
                    new AppUpdater(activity, url, notes);
                } else {
                    FaceUtils.showToastResource(R.string.already_latest_version);
                }
            } catch (Exception e) {
                FaceUtils.showToastResource(R.string.already_latest_version);
            }
        }
    }

    @Override
    public final boolean isCancelled() {
        return activity.isFinishing();
    }
}

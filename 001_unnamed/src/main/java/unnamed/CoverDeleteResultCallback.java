/*
 * Turns a delete response into a listener call: success only for a non-null result with code 100,
 * failure otherwise.
 */
package unnamed;

import android.app.Activity;

import com.torbevo.kalaok.entitys.BaseResultJson;

final class CoverDeleteResultCallback implements ResponseCallback {

  private CoverListListener listener;
  private Activity activity;

  CoverDeleteResultCallback(CoverListProxy proxy, CoverListListener listener, Activity activity) {
    this.listener = listener;
    this.activity = activity;
  }

  @Override
  public final void onSuccess(Object data, BaseResultJson result) {
    BaseResultJson baseResult = (BaseResultJson) data;
    if (baseResult != null && baseResult.code == 100) {
      listener.onSuccess(baseResult);
    } else {
      // onFailure may receive null when no result was parsed.
      listener.onFailure(baseResult);
    }
  }

  @Override
  public final void onError(BaseResultJson result) {
    // Transport errors are reported through the same onFailure path.
    listener.onFailure(result);
  }

  @Override
  public final boolean isAlive() {
    return activity.isFinishing();
  }
}

/*
 * Reports the outcome of a switch-song request: success and error both toast the response's
 * clientForTip, and the returned data is ignored.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

final class SwitchSongCallback implements ResponseCallback {

  SwitchSongCallback(NowSongPanel host) {
    this.host = host;
  }

  @Override
  public final void onSuccess(Object data, final BaseResultJson result) {
    FaceUtils.showToast(result.clientForTip);
  }

  @Override
  public final boolean isAlive() {
    return host.activity.isFinishing();
  }

  @Override
  public final void onError(BaseResultJson result) {
    FaceUtils.showToast(result.clientForTip);
  }

  private NowSongPanel host;
}

/*
 * Deletes one cover by id and hands back the raw server result, leaving the success check to
 * CoverDeleteResultCallback.
 */
package unnamed;

import com.iflytek.xmmusic.activitys.KtvApplication;
import com.torbevo.kalaok.entitys.BaseResultJson;

final class CoverDeleteRequest extends ApiRequest {

  private int coverId;

  CoverDeleteRequest(CoverListProxy proxy, String isbatchEdit, int coverId) {
    super(isbatchEdit);
    this.coverId = coverId;
  }

  @Override
  protected final void fillParams(SignedRequest req) {
    // The id is the only parameter sent.
    req.putInt("id", coverId);
  }

  @Override
  protected final Object parseResult(BaseResultJson result, boolean isl, Object e) {
    return result;
  }

  /**
   * Both tips come from string resources and are looked up through the application instance on
   * each call.
   */
  @Override
  protected final String getDefaultTip() {
    return KtvApplication.getInstance().getString(R.string.server_returns_error);
  }

  @Override
  protected final String getFailTip() {
    return KtvApplication.getInstance().getString(R.string.cover_delete_failed);
  }
}

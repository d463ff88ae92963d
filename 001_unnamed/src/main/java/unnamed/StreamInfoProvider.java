/*
 * Builds the request for the current room's online stream info.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

public final class StreamInfoProvider implements RequestFactory<BaseResultJson> {
  @Override
  public final ApiRequest<BaseResultJson> ensureParams() {
    return new StreamInfoRequest(this, "getRoomOnlineStreamInfo");
  }
}

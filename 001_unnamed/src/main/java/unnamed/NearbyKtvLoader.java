/*
 * Request factory for the nearby-KTV call. It keeps the city whose code and coordinates drive the
 * request, and the adapter handed to every poster item, and builds a NearbyKtvRequest for the
 * nearbyKtv action.
 */
package unnamed;

import com.iflytek.xmmusic.selectcity.CityEntity;

import java.util.List;

/**
 * 调用nearbyKtv请求函数
 */
public final class NearbyKtvLoader implements
        RequestFactory<List<NearbyKtvPosterItem>> {
    CityEntity city;
    ListItemAdapter<NearbyKtvPosterItem> callback;

    public NearbyKtvLoader(CityEntity cityEntity,
            ListItemAdapter<NearbyKtvPosterItem> adapter) {
        this.city = cityEntity;
        this.callback = adapter;
    }

    @Override
    public ApiRequest<List<NearbyKtvPosterItem>> ensureParams() {
        return new NearbyKtvRequest(this, "nearbyKtv");
    }
}

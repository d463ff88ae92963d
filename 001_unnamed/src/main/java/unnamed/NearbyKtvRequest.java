/*
 * Builds and parses the nearbyKtv request. fillParams writes the city code into the shared session
 * header and sends one page with the city's coordinates. parseResult turns the JSON body into
 * NearbyKtvInfo records, saves them through KtvHelper, and wraps each record in a
 * NearbyKtvPosterItem bound to the loader's adapter.
 */
package unnamed;

import com.iflytek.utils.json.FastJson;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.NearbyKtvInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 封装nearbyKtv请求参数
 */
final class NearbyKtvRequest extends ApiRequest<List<NearbyKtvPosterItem>> {
    private NearbyKtvLoader loader;

    NearbyKtvRequest(NearbyKtvLoader nearbyLoader, String action) {
        super(action);
        this.loader = nearbyLoader;
    }

    @Override
    protected void fillParams(SignedRequest signedRequest) {
        UserSession.postHeader.cityCode = this.loader.city.getCityCode();
        signedRequest.putInt("page", 1);
        // Page 1 with size 150000 fetches the list in one call; parseResult ignores isLoadMore and
        // extra.
        signedRequest.putInt("size", 150000);
        signedRequest.putDouble("longitude", this.loader.city.getLongitude());
        signedRequest.putDouble("latitude", this.loader.city.getLatitude());
    }

    @Override
    protected List<NearbyKtvPosterItem> parseResult(
            BaseResultJson response, boolean isLoadMore,
            List<NearbyKtvPosterItem> extra) {
        List<NearbyKtvPosterItem> posterItems = new ArrayList<NearbyKtvPosterItem>();

        List<NearbyKtvInfo> list = FastJson.parseArray(response.body,
                NearbyKtvInfo.class);
        KtvHelper.saveNearbyKtvList(list);
        for (int i = 0; i < list.size(); i++) {
        	NearbyKtvInfo info = list.get(i);
            // Entries with a null or empty url still produce an item with a null poster URL. The
            // output therefore has one item per parsed record, in the same order.
            if (!KtvHelper.isNullOrEmpty(info.url)) {
                NearbyKtvPoster poster = new NearbyKtvPoster(info.url, info);
                NearbyKtvPosterItem item = new NearbyKtvPosterItem(poster,
                        this.loader.callback);
                posterItems.add(item);
            } else {
                posterItems.add(new NearbyKtvPosterItem(
                        new NearbyKtvPoster(null, info), this.loader.callback));
            }
        }
        return posterItems;
    }
}

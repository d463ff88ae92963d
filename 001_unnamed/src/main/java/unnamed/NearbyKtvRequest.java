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

    NearbyKtvRequest(NearbyKtvLoader paramNearbyKtvLoader, String paramString) {
        super(paramString);
        this.loader = paramNearbyKtvLoader;
    }

    @Override
    protected void fillParams(SignedRequest qb) {
        // Writes the city code into the shared post header, so later requests using that header
        // carry this city too.
        UserSession.postHeader.cityCode = this.loader.city.getCityCode();
        qb.putInt("page", 1);
        // One page with a very large size asks for all nearby KTVs at once.
        qb.putInt("size", 150000);
        qb.putDouble("longitude", this.loader.city.getLongitude());
        qb.putDouble("latitude", this.loader.city.getLatitude());
    }

    @Override
    protected List<NearbyKtvPosterItem> parseResult(
            BaseResultJson paramBaseResultJson, boolean paramBoolean,
            List<NearbyKtvPosterItem> arg2) {
        List<NearbyKtvPosterItem> NearbyKtvPosterItems = new ArrayList<NearbyKtvPosterItem>();

        // The raw list is saved before any items are built.
        List<NearbyKtvInfo> list = FastJson.parseArray(paramBaseResultJson.body,
                NearbyKtvInfo.class);
        KtvHelper.saveNearbyKtvList(list);
        for (int i = 0; i < list.size(); i++) {
        	NearbyKtvInfo info = list.get(i);
            // Every entry yields an item. One without a URL gets a poster with a null image URL.
            if (!KtvHelper.isNullOrEmpty(info.url)) {
                NearbyKtvPoster poster = new NearbyKtvPoster(info.url, info);
                NearbyKtvPosterItem item = new NearbyKtvPosterItem(poster,
                        this.loader.callback);
                NearbyKtvPosterItems.add(item);
            } else {
                NearbyKtvPosterItems.add(new NearbyKtvPosterItem(
                        new NearbyKtvPoster(null, info), this.loader.callback));
            }
        }
        return NearbyKtvPosterItems;
    }
}

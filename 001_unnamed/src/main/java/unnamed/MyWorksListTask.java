/*
 * Sends the owner's uid and parses the response body as a JSON array of MyCoverData.
 */
package unnamed;

import com.iflytek.mycover.MyCoverData;
import com.iflytek.utils.json.FastJson;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.List;

final class MyWorksListTask extends ApiRequest<List<MyCoverData>> {
    private MyWorksListRequest owner;

    MyWorksListTask(MyWorksListRequest request, String api) {
        super(api);
        this.owner = request;
    }

    @Override
    protected void fillParams(SignedRequest sign) {
        sign.putInt("uid", owner.uid);
    }

    @Override
    protected List<MyCoverData> parseResult(BaseResultJson baseResult, boolean isFromCache, List<MyCoverData> earlierResult) {
        new StringBuilder("作品： ").append(baseResult.body);
        Logger.error();
        // The array comes straight from the FastJson helper without filtering.
        List<MyCoverData> baseItems = FastJson.parseArray(baseResult.body, MyCoverData.class);
        return baseItems;
    }
}

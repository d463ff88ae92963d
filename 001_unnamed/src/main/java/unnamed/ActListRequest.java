/*
 * A request to the "getAdvList" endpoint. It parses the response body into XMActData entries and
 * wraps each entry in an ActItem together with the stored context.
 */
package unnamed;

import android.content.Context;

import com.iflytek.utils.json.FastJson;
import com.iflytek.xmmusic.xm.XMActData;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the event list ("getAdvList") as grid items.
 */
public final class ActListRequest extends ApiRequest<List<ActItem>> {
    private Context context;

    public ActListRequest(Context context) {
        super("getAdvList");
        this.context = context;
    }

    @Override
    protected List<ActItem> parseResult(BaseResultJson response, boolean isLoadMore, List<ActItem> extra) {
        List<ActItem> items = new ArrayList<ActItem>();
        List<XMActData> acts = FastJson.parseList(response.body, XMActData.class);
        // When parseList returns null, the result is an empty list, so callers never receive null
        // from this method.
        if (acts != null) {
            for (XMActData act : acts) {
                items.add(new ActItem(context, act));
            }
        }
        return items;
    }

    @Override
    protected void fillParams(SignedRequest params) {
    }
}

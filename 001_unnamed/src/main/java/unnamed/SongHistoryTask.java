/*
 * Parses the song history body into HistorySongInfo records and wraps each in a HistorySongItem
 * with the request's activity and callback. It sends no parameters.
 */
package unnamed;

import com.iflytek.req.factory.bean.HistorySongInfo;
import com.iflytek.utils.json.FastJson;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.ArrayList;
import java.util.List;

final class SongHistoryTask extends ApiRequest
{
    private SongHistoryRequest factory;

    SongHistoryTask(SongHistoryRequest factory, String action)
    {
        super(action);
        this.factory = factory;
    }

    @Override
    protected Object parseResult(BaseResultJson result, boolean rawResult, Object extra)
    {
        List items = new ArrayList();
        List songs = FastJson.parseArray(result.body, HistorySongInfo.class);
        // A null parse result skips the loop and returns an empty list; item order follows the
        // body.
        if (songs != null)
            for(Object song : songs) {
                items.add(new HistorySongItem(this.factory.activity, ((HistorySongInfo)song), this.factory.callback));
            }

        return items;
    }

    @Override
    protected void fillParams(SignedRequest params)
    {
    }
}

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
        List localArrayList = new ArrayList();
        // A null parse result yields an empty list, never null.
        List localArray = FastJson.parseArray(result.body, HistorySongInfo.class);
        if (localArray != null)
            for(Object localSong : localArray) {
                localArrayList.add(new HistorySongItem(this.factory.activity, ((HistorySongInfo)localSong), this.factory.callback));
            }

        return localArrayList;
    }

    /**
     * This call sends no parameters of its own.
     */
    @Override
    protected void fillParams(SignedRequest params)
    {
    }
}

/*
 * Requests the MV list, adding the current KTV code when a room is set, and wraps each returned
 * entry in a MyMvListAdapter tied to the owner's controller.
 */
package unnamed;

import com.iflytek.custommv.entity.MyMvListEntity;
import com.iflytek.custommv.entity.MyMvListInnerEntity;
import com.iflytek.utils.json.FastJson;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.ArrayList;
import java.util.List;

final class MyMvListTask extends ApiRequest<List<MyMvListAdapter>> {
    private MyMvListRequest owner;

    MyMvListTask(MyMvListRequest request, String api) {
        super(api);
        this.owner = request;
    }

    @Override
    protected void fillParams(SignedRequest sign) {
        if (UserSession.hasRoom()) {
            sign.putString("ktvCode", UserSession.currentRoom.ktvCode);
        }
    }

    @Override
    protected List<MyMvListAdapter> parseResult(BaseResultJson baseResult, boolean isFromCache, List<MyMvListAdapter> earlierResult) {
        // parseMvList always returns a list and never null.
        List<MyMvListAdapter> baseItems = parseMvList(baseResult);
        return baseItems;
    }

    private List<MyMvListAdapter> parseMvList(BaseResultJson baseResult) {
        List<MyMvListAdapter> baseItems = new ArrayList<MyMvListAdapter>();
        // Any exception is caught and printed, including the one thrown when the parsed entity is
        // null at getMvList. Callers then get whatever items were built before the failure, often
        // an empty list.
        try {
            MyMvListEntity resultJson = FastJson.parseObject(baseResult.body, MyMvListEntity.class);
            List<MyMvListInnerEntity> results = resultJson.getMvList();
            // A null or empty MV list leaves the result empty.
            if ((results != null) && (results.size() > 0)) {
                for (MyMvListInnerEntity entity : results) {
                    MyMvListAdapter item = new MyMvListAdapter(owner.dataSource, entity);
                    baseItems.add(item);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseItems;
    }
}

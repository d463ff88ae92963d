/*
 * Requests MV templates, adding the current KTV code when a room is set. Each usable template
 * entity is turned into an MvTemplateItem bound to the owner's activity.
 */
package unnamed;

import com.iflytek.custommv.entity.MvTemplateEntity;
import com.iflytek.utils.json.FastJson;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.ArrayList;
import java.util.List;

final class MvTemplateListTask extends ApiRequest<List<MvTemplateItem>> {
    private MvTemplateListRequest owner;
    MvTemplateListTask(MvTemplateListRequest request, String api) {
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
    protected List<MvTemplateItem> parseResult(BaseResultJson baseResult, boolean isFromCache, List<MvTemplateItem> earlierResult) {
        List<MvTemplateItem> baseItems = new ArrayList<MvTemplateItem>();
        List<MvTemplateEntity> resultList = FastJson.parseArray(baseResult.body, MvTemplateEntity.class);
        // A null parse result gives an empty list, never null.
        if (resultList != null) {
            for (MvTemplateEntity entity : resultList) {
                // Entities whose isCanUse is false are dropped, so the returned list can be
                // shorter than the server's array.
                if (entity.isCanUse()) {
                    baseItems.add(new MvTemplateItem(entity, owner.activity));
                }
            }
        }
        return baseItems;
    }
}

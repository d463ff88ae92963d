/*
 * Serves as both the request factory and the task. ensureParams returns a new roomThemeList task,
 * which sends no parameters and wraps each room theme entity in a RoomThemeItem.
 */
package unnamed;

import com.iflytek.room.data.KtvRoomThemeEntity;
import com.iflytek.utils.json.FastJson;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.ArrayList;
import java.util.List;

public final class RoomThemeListTask extends ApiRequest<List<RoomThemeItem>> implements RequestFactory<List<RoomThemeItem>> {
    public RoomThemeListTask (String api) {
        super(api);
    }

    @Override
    protected void fillParams(SignedRequest sign) {
    }

    @Override
    protected List<RoomThemeItem> parseResult(BaseResultJson baseResult, boolean isFromCache, List<RoomThemeItem> earlierResult) {
        List<RoomThemeItem> baseItems = new ArrayList<RoomThemeItem>();
        List<KtvRoomThemeEntity> entities = FastJson.parseArray(baseResult.body, KtvRoomThemeEntity.class);
        if (entities != null) {
            for (KtvRoomThemeEntity entity : entities) {
                // When a room is set, a theme is marked selected only if its id equals the room's
                // current theme id. With no room set, each entity's selection is left as parsed.
                if (UserSession.hasRoom()) {
                    entity.setSelected(entity.getRoomThemeID() == UserSession.currentRoom.roomThemeID);
                }
                baseItems.add(new RoomThemeItem(entity));
            }
        }
        return baseItems;
    }

    @Override
    public final ApiRequest<List<RoomThemeItem>> ensureParams() {
        return new RoomThemeListTask("roomThemeList");
    }
}

/*
 * Wraps a room-order parameter object and builds a task that posts it to the createRoomOrder2 API,
 * returning the raw base result.
 */
package unnamed;

import com.iflytek.xmmusic.roomorder.CreateRoomOrderParams;
import com.torbevo.kalaok.entitys.BaseResultJson;

/**
 * 创建包房订单
 * 
 */
public final class CreateRoomOrderRequest implements RequestFactory<BaseResultJson> {
    CreateRoomOrderParams params;

    public CreateRoomOrderRequest(CreateRoomOrderParams params) {
        this.params = params;
    }

    @Override
    public final ApiRequest<BaseResultJson> ensureParams() {
        return new CreateRoomOrderTask(this, "createRoomOrder2");
    }
}

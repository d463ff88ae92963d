/*
 * Receives the outcome of creating a room order, with the parsed response on success.
 */
package unnamed;

import com.iflytek.req.factory.bean.CreateRoomOrderRes;
import com.torbevo.kalaok.entitys.BaseResultJson;

public interface CreateOrderListener {
    void onSuccess(CreateRoomOrderRes createRoomOrderRes, BaseResultJson json);

    void onFailure(BaseResultJson json);
}

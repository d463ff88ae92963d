/*
 * Runs on the UI thread to parse the response body into a CreateRoomOrderRes and hand it, together
 * with the raw JSON, to the task's order listener.
 */
package unnamed;

import com.iflytek.req.factory.bean.CreateRoomOrderRes;
import com.iflytek.utils.json.FastJson;
import com.torbevo.kalaok.entitys.BaseResultJson;

final class CreateOrderSuccessTask implements Runnable {

    private CreateOrderTask task;
    private BaseResultJson json;

    CreateOrderSuccessTask(CreateOrderTask task, BaseResultJson json) {
        this.task = task;
        this.json = json;
    }

    @Override
    public final void run() {
        // Parsing is skipped when no listener is set.
        if (task.orderListener != null) {
            CreateRoomOrderRes roomOrderRes = FastJson.parseObject(json.body, CreateRoomOrderRes.class);
            task.orderListener.onSuccess(roomOrderRes, json);
        }
    }
}

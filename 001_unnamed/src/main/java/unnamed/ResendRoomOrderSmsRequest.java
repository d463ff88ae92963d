/*
 * Holds an order number and builds the reSendRoomOrderSMS task, whose result is the raw base
 * result.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

public final class ResendRoomOrderSmsRequest implements RequestFactory<BaseResultJson> {
    String orderNo;

    public ResendRoomOrderSmsRequest (String s) {
        orderNo = s;
    }

    @Override
    public final ApiRequest<BaseResultJson> ensureParams() {
        return new ResendRoomOrderSmsTask(this, "reSendRoomOrderSMS");
    }
}

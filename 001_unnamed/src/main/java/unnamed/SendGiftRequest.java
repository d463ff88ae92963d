/*
 * Names the gift to send, plus the needsLogin flag that SendGiftTask returns from shouldShowError
 * for the "sendGiftNoProxy" call.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

public final class SendGiftRequest implements RequestFactory<BaseResultJson> {
    String giftId;
    boolean needsLogin;

    public SendGiftRequest(String giftId, boolean needsLogin) {
        this.giftId = giftId;
        this.needsLogin = needsLogin;
    }

    @Override
    public final ApiRequest<BaseResultJson> ensureParams() {
        return new SendGiftTask(this, "sendGiftNoProxy");
    }
}

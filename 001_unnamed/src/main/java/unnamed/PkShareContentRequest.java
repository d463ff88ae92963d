package unnamed;

import com.iflytek.req.factory.bean.PkShakeShareEntity;

/**
 * The arena number is always sent, while the channel is sent only when it has length.
 */
public final class PkShareContentRequest implements RequestFactory<PkShakeShareEntity> {
    String arenaNo;
    String channel;

    public PkShareContentRequest(String paramString1, String paramString2) {
        this.arenaNo = paramString1;
        this.channel = paramString2;
    }

    @Override
    public final ApiRequest<PkShakeShareEntity> ensureParams() {
        return new PkShareContentCall(this, "getPkShareContent");
    }
}

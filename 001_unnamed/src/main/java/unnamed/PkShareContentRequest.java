/*
 * Holds the arena number and an optional share channel, and on ensureParams creates a
 * PkShareContentCall for getPkShareContent.
 */
package unnamed;

import com.iflytek.req.factory.bean.PkShakeShareEntity;

public final class PkShareContentRequest implements RequestFactory<PkShakeShareEntity> {
    String arenaNo;
    String channel;

    public PkShareContentRequest(String arenaNumber, String shareChannel) {
        this.arenaNo = arenaNumber;
        this.channel = shareChannel;
    }

    @Override
    public final ApiRequest<PkShakeShareEntity> ensureParams() {
        return new PkShareContentCall(this, "getPkShareContent");
    }
}

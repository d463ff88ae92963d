package unnamed;

import com.iflytek.req.factory.bean.ShakeShareAddrEntity;

/**
 * Arena, KTV and room of a PK shake, for the call that yields the shake's share address.
 */
public final class ShakeShareAddrRequest implements RequestFactory<ShakeShareAddrEntity> {
    String arenaNo;
    String ktvCode;
    String roomCode;

    public ShakeShareAddrRequest(String arenaNo, String ktvCode, String roomCode) {
        this.arenaNo = arenaNo;
        this.ktvCode = ktvCode;
        this.roomCode = roomCode;
    }

    @Override
    public final ApiRequest<ShakeShareAddrEntity> ensureParams() {
        return new ShakeShareAddrCall(this, "getShakeShareAddr");
    }
}

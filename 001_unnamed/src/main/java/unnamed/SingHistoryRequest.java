package unnamed;

import com.torbevo.kalaok.entitys.SingHistoryInfo;

/**
 * One page of a room's sing history. The task built is SingHistoryCall.
 */
public final class SingHistoryRequest implements RequestFactory<SingHistoryInfo> {
    String roomCode;
    int page;

    public SingHistoryRequest(String roomCode, int page) {
        this.roomCode = roomCode;
        this.page = page;
    }

    @Override
    public final ApiRequest<SingHistoryInfo> ensureParams() {
        return new SingHistoryCall(this, "singHistory");
    }
}

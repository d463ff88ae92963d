package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

/**
 * Reports one share to the server as soon as it is made: what was shared, on which channel and
 * for which target. The answer is not used.
 */
public final class ShareRecordTask implements HttpResultCallback {

    public ShareRecordTask(String service, String type, String channel, String targetCode) {
        SignedRequest request = new SignedRequest(service);
        request.putString("type", type);
        request.putString("channel", channel);
        request.putString("targetCode", targetCode);
        AppServerClient.send(request, this);
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public final boolean isSuccess(BaseResultJson result) {
        return result.code == 100;
    }

    @Override
    public final void onResult(BaseResultJson result, boolean isSuccess, Object userData) {
    }
}

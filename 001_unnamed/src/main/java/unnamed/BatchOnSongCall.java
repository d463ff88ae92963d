/*
 * Sends a batch of song ids to the batchOnSong API and returns the raw response unchanged, since
 * parseResult passes the BaseResultJson straight through.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

final class BatchOnSongCall extends ApiRequest<BaseResultJson> {

    private BatchOnSongRequest request;

    BatchOnSongCall(BatchOnSongRequest batchRequest, String apiName) {
        super(apiName);
        this.request = batchRequest;
    }

    @Override
    protected final BaseResultJson parseResult(BaseResultJson response, boolean isLoadMore,
            BaseResultJson cachedResult) {
        return response;
    }

    @Override
    protected final void fillParams(SignedRequest signedRequest) {
        signedRequest.putStringList("sid", request.songIds);
        if (UserSession.hasRoom()) {
            signedRequest.putString("ktvCode", UserSession.currentRoom.ktvCode);
            signedRequest.putString("roomCode", UserSession.currentRoom.roomCode);
        }
        // mvid is always 0 and source is fixed to pre_onSong; only sid and, when a room is set,
        // ktvCode and roomCode vary per call.
        signedRequest.putInt("mvid", 0);
        signedRequest.putString("source", "pre_onSong");
    }
}

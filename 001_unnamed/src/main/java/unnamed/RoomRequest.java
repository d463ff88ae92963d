package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

/**
 * Sends a recorded voice message to the room: the uploaded sound's address and its length.
 */
final class RoomRequest implements RequestFactory<BaseResultJson> {
    String ktvCode;
    String roomCode;
    String soundUrl;
    int soundTime;

    RoomRequest(String ktvCode, String roomCode, String soundUrl, int soundTime) {
        this.ktvCode = ktvCode;
        this.roomCode = roomCode;
        this.soundUrl = soundUrl;
        this.soundTime = soundTime;
    }

    @Override
    public final ApiRequest<BaseResultJson> ensureParams() {
        return new SoundSubmitRequest(this, "sendSound");
    }
}

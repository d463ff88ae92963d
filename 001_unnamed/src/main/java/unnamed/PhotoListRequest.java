/*
 * Describes the "photoList" API call. It sends the user id and, when set, a room-open log id, and
 * parses the response body into UserPicGridItem entries.
 */
package unnamed;

import com.iflytek.utils.json.FastJson;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.PhotoInfo;

import java.util.ArrayList;
import java.util.List;

public final class PhotoListRequest extends ApiRequest {
    private int userId;
    private int roomOpenLogId;

    /**
     * Wraps each parsed PhotoInfo in a UserPicGridItem, keeping the server's order.
     */
    protected final Object parseResult(BaseResultJson baseResultJson, boolean isLoadMore, Object extra) {
        List<PhotoInfo> photos = FastJson.parseArray(baseResultJson.body, PhotoInfo.class);
        List items = new ArrayList();
        for (PhotoInfo info : photos) {
            items.add(new UserPicGridItem(info));
        }
        return items;
    }

    public PhotoListRequest(int userId, int roomOpenLogId) {
        super("photoList");
        this.userId = userId;
        this.roomOpenLogId = roomOpenLogId;
    }

    protected final void fillParams(SignedRequest signedRequest) {
        signedRequest.putInt("uid", this.userId);
        // The value -1 leaves the parameter out: PhotoListRequest(7, -1) sends only uid=7, while
        // PhotoListRequest(7, 12) also sends roomOpenLogId=12.
        if (this.roomOpenLogId != -1) {
            signedRequest.putInt("roomOpenLogId", this.roomOpenLogId);
        }
    }
}

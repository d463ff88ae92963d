/*
 * Request factory that wraps a picture list; each ensureParams call creates a new RoomPicsTask
 * reading that list, with no API name.
 */
package unnamed;

import com.torbevo.kalaok.entitys.RoomPicEntity;

import java.util.ArrayList;
import java.util.List;

public final class RoomPicsRequest implements RequestFactory<List<ViewProvider>> {

    ArrayList<RoomPicEntity> pics;

    public RoomPicsRequest(ArrayList<RoomPicEntity> pics) {
        super();
        this.pics = pics;
    }

    @Override
    public final ApiRequest<List<ViewProvider>> ensureParams() {
        return new RoomPicsTask(this, null);
    }
}

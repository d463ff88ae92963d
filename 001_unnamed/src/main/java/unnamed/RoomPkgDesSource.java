package unnamed;

import com.iflytek.req.factory.bean.RoomPkgDesBean;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.ArrayList;
import java.util.List;

/**
 * Source of the room package descriptions handed to the page: nothing is asked from the server,
 * the result is the held list.
 */
public final class RoomPkgDesSource implements RequestFactory<List<RoomPkgDesBean>> {
    List<RoomPkgDesBean> packages;

    public RoomPkgDesSource(List<RoomPkgDesBean> packages) {
        this.packages = packages;
    }

    @Override
    public final ApiRequest<List<RoomPkgDesBean>> ensureParams() {
        return new ApiRequest<List<RoomPkgDesBean>>(null) {
            @Override
            protected List<RoomPkgDesBean> parseResult(BaseResultJson response, boolean isLoadMore,
                    List<RoomPkgDesBean> extra) {
                // A null list yields an empty one, never null.
                List<RoomPkgDesBean> result = new ArrayList<RoomPkgDesBean>();
                if (packages != null) {
                    result.addAll(packages);
                }
                return result;
            }

            @Override
            protected void fillParams(SignedRequest params) {
            }
        };
    }
}

/*
 * Holds a user id and builds the myworkslist task, which returns a list of cover data.
 */
package unnamed;

import com.iflytek.mycover.MyCoverData;

import java.util.List;

public final class MyWorksListRequest implements RequestFactory<List<MyCoverData>> {
    int uid;

    public MyWorksListRequest(int uid) {
        this.uid = uid;
    }

    @Override
    public final ApiRequest<List<MyCoverData>> ensureParams() {
        return new MyWorksListTask(this, "myworkslist");
    }
}

/*
 * Holds the controller that each MV list adapter is built with, and creates the myMvList task.
 */
package unnamed;

import java.util.List;

public final class MyMvListRequest implements RequestFactory<List<MyMvListAdapter>> {
    MyMvListController dataSource;

    public MyMvListRequest(MyMvListController dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public final ApiRequest<List<MyMvListAdapter>> ensureParams() {
        return new MyMvListTask(this, "myMvList");
    }
}

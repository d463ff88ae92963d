/*
 * Factory for the "songHistory" task. The activity and SongCategory it holds are passed to every
 * HistorySongItem the task builds.
 */
package unnamed;

import com.iflytek.ui.base.BaseFragmentActivity;

import java.util.List;

public final class SongHistoryRequest implements RequestFactory<List<HistorySongItem>> {
    BaseFragmentActivity activity;
    SongCategory callback;

    public SongHistoryRequest(BaseFragmentActivity activity,
                              SongCategory callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final ApiRequest<List<HistorySongItem>> ensureParams() {
        return new SongHistoryTask(this, "songHistory");
    }
}

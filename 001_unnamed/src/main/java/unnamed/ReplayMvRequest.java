/*
 * Holds an MV id and builds the task for the replay API, which returns the parsed response entity.
 */
package unnamed;

import com.iflytek.custommv.entity.RePlayMvResEntity;

public final class ReplayMvRequest implements RequestFactory<RePlayMvResEntity> {
    int mvId;

    public ReplayMvRequest(int mvId) {
        this.mvId = mvId;
    }

    @Override
    public final ApiRequest<RePlayMvResEntity> ensureParams() {
        return new ReplayMvTask(this, "replay");
    }
}

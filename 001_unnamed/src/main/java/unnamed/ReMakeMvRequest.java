/*
 * Holds an MV id and builds the reMakeMv task, which returns the parsed response entity.
 */
package unnamed;

import com.iflytek.custommv.entity.ReMakeMvResEntity;

public final class ReMakeMvRequest implements RequestFactory<ReMakeMvResEntity> {
    int mvId;

    public ReMakeMvRequest(int mvId) {
        this.mvId = mvId;
    }

    @Override
    public final ApiRequest<ReMakeMvResEntity> ensureParams() {
        return new ReMakeMvTask(this, "reMakeMv");
    }
}

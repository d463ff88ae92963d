/*
 * Holds a KTV id and builds the ktvDetail task, which returns the parsed KtvDetailInfo.
 */
package unnamed;

import com.torbevo.kalaok.entitys.KtvDetailInfo;

public final class KtvDetailRequest implements RequestFactory<KtvDetailInfo> {
    int ktvId;

    public KtvDetailRequest(int ktvId) {
        this.ktvId = ktvId;
    }

    @Override
    public final ApiRequest<KtvDetailInfo> ensureParams() {
        return new KtvDetailTask(this, "ktvDetail");
    }
}

/*
 * Wraps a NearbyKtvInfo whose pics list NearbyPicsTask turns into photo providers; no action name
 * is passed.
 */
package unnamed;

import com.torbevo.kalaok.entitys.NearbyKtvInfo;

import java.util.List;

public final class NearbyPicsRequest implements RequestFactory<List<ViewProvider>> {
    NearbyKtvInfo ktv;

    public NearbyPicsRequest(NearbyKtvInfo ktv) {
        this.ktv = ktv;
    }

    @Override
    public final ApiRequest<List<ViewProvider>> ensureParams() {
        return new NearbyPicsTask(this, null);
    }
}

/*
 * Builds one PhotoViewProvider per picture URL of the request's KTV. It ignores the response body
 * and adds no parameters.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class NearbyPicsTask extends ApiRequest {
    private NearbyPicsRequest factory;

    NearbyPicsTask(NearbyPicsRequest factory, String action) {
        super(null);
        this.factory = factory;
    }

    @Override
    protected Object parseResult(BaseResultJson result, boolean rawResult, Object extra) {
        List providers = new ArrayList();
        // Each pics entry is cast to String, so the list must hold only strings; provider order
        // follows the list.
        Iterator picIterator = this.factory.ktv.pics.iterator();
        while (true) {
            if (!picIterator.hasNext())
                return providers;
            providers.add(new PhotoViewProvider((String) picIterator.next()));
        }
    }

    @Override
    protected void fillParams(SignedRequest params) {
    }
}

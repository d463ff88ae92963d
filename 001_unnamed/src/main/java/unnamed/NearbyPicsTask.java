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
        List localArrayList = new ArrayList();
        // The response body is ignored. Rows come only from ktv.pics, one PhotoViewProvider per
        // string in order, so pics must be non-null.
        Iterator localIterator = this.factory.ktv.pics.iterator();
        while (true) {
            if (!localIterator.hasNext())
                return localArrayList;
            localArrayList.add(new PhotoViewProvider((String) localIterator.next()));
        }
    }

    @Override
    protected void fillParams(SignedRequest params) {
    }
}

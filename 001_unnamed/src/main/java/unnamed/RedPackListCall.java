/*
 * Loads one page of red packs of a given type. fillParams sends page and type from the
 * RedPackListPresenter, and parseResult reads the body as RedPackEntity items and wraps each one
 * in a RedPackListItem.
 */
package unnamed;

import com.iflytek.redpack.data.RedPackEntity;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.ArrayList;
import java.util.List;

final class RedPackListCall extends ApiRequest<List<RedPackListItem>> {
    private RedPackListPresenter params;

    public RedPackListCall(RedPackListPresenter para, String apiName) {
        super(apiName);
        this.params = para;
    }

    @Override
    protected final List<RedPackListItem> parseResult(BaseResultJson response, boolean isLoadMore,
            List<RedPackListItem> extra) {
        List<RedPackEntity> redpacks = response.getListBody(RedPackEntity.class);
        List<RedPackListItem> list = new ArrayList<>();
        // A null list body produces an empty list. isLoadMore and the previous result are not
        // consulted, so each page is returned on its own.
        if (redpacks != null) {
            for (RedPackEntity entity : redpacks) {
                RedPackListItem item = new RedPackListItem(entity);
                list.add(item);
            }
        }
        return list;
    }

    @Override
    protected final void fillParams(SignedRequest signedRequest) {
        signedRequest.putInt("page", params.page);
        signedRequest.putInt("type", params.type);
    }
}

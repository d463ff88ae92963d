package unnamed;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.iflytek.custommv.entity.MyMvListEntity;
import com.iflytek.custommv.entity.MyMvListInnerEntity;
import com.iflytek.custommv.ui.MyMvListFragment;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the user's MVs ("myMvList") for the MV list screen. A refresh replaces the rows, a
 * load-more appends the next page.
 */
public final class MyMvAdapter implements PagedDataSource {
    PullToRefreshListView refreshView;
    MyMvListFragment fragment;
    MyMvItemCallback itemCallback;
    BaseListAdapter2<MyMvItem> data = new BaseListAdapter2<MyMvItem>();
    int page = 1;

    public MyMvAdapter(PullToRefreshListView refreshView, MyMvListFragment fragment,
            MyMvItemCallback itemCallback) {
        this.refreshView = refreshView;
        this.fragment = fragment;
        this.itemCallback = itemCallback;
    }

    @Override
    public final void refresh() {
        page = 1;
        load(true);
    }

    @Override
    public final void loadMore() {
        load(false);
    }

    @Override
    public final BaseListAdapter2 getData() {
        return data;
    }

    @Override
    public final int getPage() {
        return page;
    }

    private void load(boolean refresh) {
        new MyMvPageCall(this).executeAsync(new MyMvPageCallback(this, refresh));
    }

    private static final class MyMvPageCall extends ApiRequest<List<MyMvItem>> {
        private MyMvAdapter source;

        MyMvPageCall(MyMvAdapter source) {
            super("myMvList");
            this.source = source;
        }

        @Override
        protected final void fillParams(SignedRequest params) {
            params.putInt("page", source.page);
            // ktvCode is sent only while a room is bound.
            if (UserSession.hasRoom()) {
                params.putString("ktvCode", UserSession.currentRoom.ktvCode);
            }
        }

        @Override
        protected final List<MyMvItem> parseResult(BaseResultJson result, boolean isLoadMore,
                List<MyMvItem> extra) {
            List<MyMvItem> items = new ArrayList<MyMvItem>();
            MyMvListEntity list = JSON.parseObject(result.body, MyMvListEntity.class);
            if (list != null && list.getMvList() != null) {
                for (MyMvListInnerEntity entity : list.getMvList()) {
                    items.add(new MyMvItem(source.data, entity, source.itemCallback));
                }
            }
            return items;
        }
    }

    private static final class MyMvPageCallback implements ResponseCallback<List<MyMvItem>> {
        private MyMvAdapter source;
        private boolean refresh;

        MyMvPageCallback(MyMvAdapter source, boolean refresh) {
            this.source = source;
            this.refresh = refresh;
        }

        @Override
        public final void onSuccess(List<MyMvItem> items, BaseResultJson resultJson) {
            source.refreshView.onRefreshComplete();
            if (refresh) {
                source.data.setData(items);
            } else {
                source.data.addItems(items);
            }
            // Code 100 means more pages may follow.
            if (resultJson.code == 100) {
                source.page++;
            }
            MyMvListFragment.onPageLoaded(source.fragment, resultJson);
        }

        @Override
        public final void onError(BaseResultJson resultJson) {
            source.refreshView.onRefreshComplete();
            MyMvListFragment.onPageLoaded(source.fragment, resultJson);
        }

        @Override
        public final boolean isAlive() {
            return source.fragment.detached;
        }
    }
}

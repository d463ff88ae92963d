package unnamed;

import com.alibaba.fastjson.JSON;
import com.iflytek.req.factory.bean.SettleAccountRes;
import com.iflytek.req.factory.bean.StockBean;
import com.iflytek.xmmusic.shoppingcart.ShoppingCartBean;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.ArrayList;
import java.util.List;

/**
 * Settlement of the shopping cart at one KTV: the server prices every product in the cart and
 * answers with the products and the total.
 */
public final class GetSettleRequest implements RequestFactory<List<ShopStockItem>> {
    String ktvCode;

    public GetSettleRequest(String ktvCode) {
        this.ktvCode = ktvCode;
    }

    @Override
    public final ApiRequest<List<ShopStockItem>> ensureParams() {
        return new SettleCall(this, "settleAccount");
    }

    private static final class SettleCall extends ApiRequest<List<ShopStockItem>> {
        private GetSettleRequest request;

        SettleCall(GetSettleRequest request, String apiName) {
            super(apiName);
            this.request = request;
        }

        /**
         * One row per priced product; a body without products gives an empty list.
         */
        @Override
        protected final List<ShopStockItem> parseResult(BaseResultJson result, boolean isLoadMore,
                List<ShopStockItem> extra) {
            List<ShopStockItem> items = new ArrayList<ShopStockItem>();
            SettleAccountRes settle = JSON.parseObject(result.body, SettleAccountRes.class);
            if (settle != null && settle.getStock() != null) {
                for (StockBean stock : settle.getStock()) {
                    items.add(new ShopStockItem(stock));
                }
            }
            return items;
        }

        /**
         * Every cart row goes out as one product with the cart quantity as its count.
         */
        @Override
        protected final void fillParams(SignedRequest params) {
            params.putString("ktvCode", request.ktvCode);
            List<StockBean> stocks = new ArrayList<StockBean>();
            for (ShoppingCartBean cart : CartManager.getInstance().dao.findAll()) {
                StockBean stock = cart.getStockBean();
                stock.setCount(cart.getNum());
                stocks.add(stock);
            }
            params.putStockList("stock", stocks);
        }
    }
}

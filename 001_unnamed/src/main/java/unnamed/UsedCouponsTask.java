/*
 * Builds a price request from the current room codes, every shopping cart entry and any chosen
 * coupon ids. The returned stock list is then turned into CartStockItem rows.
 */
package unnamed;

import com.iflytek.req.factory.bean.GetUsedCouponsPriceRes;
import com.iflytek.req.factory.bean.StockBean;
import com.iflytek.utils.json.FastJson;
import com.iflytek.xmmusic.shoppingcart.ShoppingCartBean;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.ArrayList;
import java.util.List;

final class UsedCouponsTask extends ApiRequest<List<CartStockItem>> {
    private UsedCouponsRequest owner;
    UsedCouponsTask(UsedCouponsRequest request, String api) {
        super(api);
        this.owner = request;
    }

    @Override
    protected void fillParams(SignedRequest sign) {
        // Room codes are sent only while UserSession has a room. Without one, the price is
        // requested with the stock and coupons alone.
        if (UserSession.hasRoom()) {
            sign.putString("ktvCode", UserSession.currentRoom.ktvCode);
            sign.putString("roomCode", UserSession.currentRoom.roomCode);
        }
        UsedCouponsRequest request = owner;
        // 1.拿到购买的stock并填入参数
        List<ShoppingCartBean> cartList = CartManager.getInstance().dao.findAll();
        List<StockBean> stockList = new ArrayList<StockBean>();
        // Each stock bean is given its cart entry's quantity through setCount. An empty cart sends
        // an empty stock list.
        for (ShoppingCartBean cartBean : cartList) {
            // 2 获取stock
            StockBean stockBean = cartBean.getStockBean();
            // 3 设置购买数量
            stockBean.setCount(cartBean.getNum());
            // 4 添加到list
            stockList.add(stockBean);
        }
        // 5 填入库存列表
        sign.putStockList("stock", stockList);
        // 6 设置优惠券
        if ((owner.couponIds != null) && (owner.couponIds.size() > 0)) {
            // As in the no-argument request, the coupon ids are omitted when they are null or
            // empty.
            sign.putStringList("couponIds", owner.couponIds);
        }
    }

    @Override
    protected List<CartStockItem> parseResult(BaseResultJson baseResult, boolean isFromCache, List<CartStockItem> earlierResult) {
        List<CartStockItem> baseItems = new ArrayList<CartStockItem>();
        GetUsedCouponsPriceRes resultJson = FastJson.parseObject(baseResult.body, GetUsedCouponsPriceRes.class);
        List<StockBean> stockList = resultJson.getStock();
        // A missing stock list gives an empty result, never null.
        if (stockList != null) {
            for (StockBean bean : stockList) {
                baseItems.add(new CartStockItem(bean));
            }
        }
        return baseItems;
    }
}

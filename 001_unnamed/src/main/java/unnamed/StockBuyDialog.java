/*
 * Dialog for buying one stock item: it shows the name, a quantity picker and a running total, and
 * on confirm adds a cart entry through CartManager, shows a toast with the outcome and posts a
 * cart count event. SelectNumberListener calls updateTotal on each quantity change.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.iflytek.req.factory.bean.StockBean;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.iflytek.xmmusic.mall.ShopCartNumChangeEventMsg;
import com.iflytek.xmmusic.mall.views.SelectNumberView;
import com.iflytek.xmmusic.shoppingcart.ShoppingCartBean;

public final class StockBuyDialog extends BaseCenterDialog implements View.OnClickListener {

    private TextView titleView;
    private TextView totalView;
    private SelectNumberView numberView;
    private StockBean stock;

    public StockBuyDialog(Context context, StockBean stockBean) {
        super(context, R.style.BaseCustomDialog);
        stock = stockBean;
        // titleView is assigned only in initView, so the views must exist once the base
        // constructor returns; the total starts at a quantity of one.
        titleView.setText(stock.getName());
        updateTotal(1);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.dialog_room_order_vip_price;
    }

    @Override
    protected final void initView(View rootView) {
        titleView = (TextView)rootView.findViewById(R.id.tv_title);
        totalView = (TextView)rootView.findViewById(R.id.tv_total);
        numberView = (SelectNumberView)rootView.findViewById(R.id.view_select_number);
        numberView.setIAddOrSubOprListener(new SelectNumberListener(this));
        rootView.findViewById(R.id.tv_ok).setOnClickListener(this);
        rootView.findViewById(R.id.tv_cancel).setOnClickListener(this);
        // setLayerType exists only from API level 11, so older versions skip the software layer.
        if (Build.VERSION.SDK_INT >= 11) {
            rootView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    protected final void adjustWindowWidth() {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Full screen width minus a 16dp margin on each side: on a 1080px screen where 16dp is
        // 48px the dialog is 984px wide.
        layoutParams.width = ScreenUtils.getScreenWidth() - DensityUtils.dpToPx(
                context, 16.0F) * 2;
        getWindow().setAttributes(layoutParams);
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ok:
                ShoppingCartBean cart = new ShoppingCartBean(stock);
                cart.setStockID(stock.getStockID());
                cart.setNum(numberView.presenter.counter.current);
                // The cart line price is unit price times count, with no discount applied; price
                // 10 and count 3 store 30.
                cart.setTotalPrice(stock.getPrice() * numberView.presenter.counter.current);
                if (CartManager.getInstance().addToCart(
                        cart)) {
                    FaceUtils.showToast("恭喜，成功加入购物车！");
                    KtvApplication.getInstance().eventBus
                            .post(new ShopCartNumChangeEventMsg());
                } else {
                    FaceUtils.showToast("加入购物车失败，请重试");
                }
                // The dialog closes whether or not the add succeeded.
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    void updateTotal(int num) {
        // Shown total is price times quantity times discount: price 10, quantity 3 and discount
        // 0.8 give 24 before formatting.
        totalView.setText(String.format(context.getString(R.string.format_price_payment_unit),
                KtvHelper.formatFloat(stock.getPrice() * num * stock.getDiscount())));
    }
}

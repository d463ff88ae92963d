/*
 * Hosts the shopping-cart list fragment under a title bar whose right-hand label switches the cart
 * between browse and edit modes. The label text itself is the only record of that mode.
 * onRightClick and hasBackButton reach into the fragment's package-visible header view and coupon
 * adapter to apply or undo it. The activity also listens on the application event bus and closes
 * itself when a ShoppingOrderActFinishMsg is posted.
 */
package com.iflytek.xmmusic.shoppingcart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.iflytek.xmmusic.R;
import com.iflytek.xmmusic.activitys.AbsTitleRightActivity;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.iflytek.xmmusic.mall.ShoppingOrderActFinishMsg;

import unnamed.CartStockItem;

/**
 * 购物车主界面
 */
public class ShoppingCartActivity extends AbsTitleRightActivity {

    /**
     * Created in initViews. onRightClick and hasBackButton read its rootView and cartAdapter
     * directly, so initViews must run before either of them.
     */
    private ShoppingCartFragment cartFragment;
    /**
     * Bound in initRightViews; its text, "编辑" or "完成", is the only state telling which mode the
     * cart is in.
     */
    private TextView editText;

    public static void start(Context context) {
        Intent intent = new Intent(context, ShoppingCartActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected final void initViews(View baseContentView) {

        cartFragment = new ShoppingCartFragment();
        
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, cartFragment).commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Registers for onEventMainThread; the matching unregister in onDestroy keeps the
        // destroyed activity from staying reachable through the application-wide bus.
        KtvApplication.getInstance().eventBus.register(this);
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        KtvApplication.getInstance().eventBus.unregister(this);
    }

    @Override
    protected final int getContentLayoutId() {

        return -1;
    }

    @Override
    protected final String getTitleText() {

        return "购物车";
    }

    @Override
    protected final String getPageName() {

        return "购物车";
    }

    @Override
    protected final void initRightViews(View rightView) {

        editText = (TextView) rightView.findViewById(R.id.title_edit);
    }

    @Override
    protected final boolean isRightVisible() {

        return true;
    }

    @Override
    protected final void onRightClick() {

        // Entering edit mode sets the static CartStockItem flag, hides the price header and clears
        // the coupon footer. Pull-to-refresh is disabled while items are listed; an empty list
        // keeps pull-from-start.
        if (editText.getText().equals("编辑")) {
            editText.setText("完成");
            CartStockItem.setEditMode(true);
            cartFragment.rootView.setVisibility(View.GONE);
            cartFragment.cartAdapter.setCoupons(null);
            if (cartFragment.getAdapter().getCount() > 0) {
                cartFragment.setRefreshMode(Mode.DISABLED);
            } else {
                cartFragment.setRefreshMode(Mode.PULL_FROM_START);
            }
            cartFragment.getAdapter().notifyDataSetChanged();
        } else {
            // Leaving edit mode goes through resetProxy, which restores the header and refresh
            // mode and reloads prices.
            editText.setText("编辑");
            cartFragment.resetProxy();
        }
    }

    @Override
    protected final int getRightLayoutId() {

        return R.layout.stock_order_empty_view;
    }

    @Override
    protected final boolean hasBackButton() {

        // While in edit mode, back first leaves edit mode and returns true; only outside edit mode
        // does the base class decide.
        if (editText.getText().equals("完成")) {
            editText.setText("编辑");
            cartFragment.resetProxy();
            return true;
        }
        return super.hasBackButton();
    }

    /**
     * Delivered on the main thread by the event bus when the order flow posts
     * ShoppingOrderActFinishMsg; it closes the cart screen.
     */
    public void onEventMainThread(ShoppingOrderActFinishMsg msg) {

        finish();
    }

}

/*
 * Shows the drinks-buying screen, which lists stock categories for the venue of the current room.
 * Once the content views exist, a stock category request runs asynchronously with a
 * MallResultCallback bound to this activity. Static helpers that take the activity as an argument
 * build a MallFragment from the categories, show or hide an error hint, or start the load again.
 * The activity is on the app event bus from onCreate to onDestroy. It refreshes the cart badge on
 * resume and on cart-count events, and it closes on an order-finish event.
 */
package com.iflytek.xmmusic.mall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.iflytek.req.factory.bean.StockCategoryBean;
import com.iflytek.xmmusic.R;
import com.iflytek.xmmusic.activitys.AbsTitleRightActivity;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.iflytek.xmmusic.shoppingcart.ShoppingCartActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.views.HintView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.CartManager;
import unnamed.MallClickListener;
import unnamed.MallResultCallback;
import unnamed.StockCategoryRequest;
import unnamed.UserSession;

public class MallActivity extends AbsTitleRightActivity
{
    private HintView hintView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must stay paired with the unregister in onDestroy; the bus delivers events to the
        // onEventMainThread methods by their parameter type.
        KtvApplication.getInstance().eventBus.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        KtvApplication.getInstance().eventBus.unregister(this);
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, MallActivity.class);
        // If an instance is already in the task, it is brought to the front instead of a second
        // copy being started.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(intent);
    }

    @Override
	protected final String getPageName() {
		return "买酒水界面";
	}

	@Override
	protected final void initRightViews(View ROView) {
		// The badge lives in the right-side action layout; until this runs, updateCartCount does
		// nothing because cartCountView is null.
		cartCountView = (TextView) ROView.findViewById(R.id.tv_shoppingcart_num_sl_actionbar);
	}

	@Override
	protected final boolean isRightVisible() {
		return true;
	}

	@Override
	protected final int getRightLayoutId() {
		return R.layout.mall_clicker_msg_layout;
	}

	@Override
	protected final void onRightClick() {
        ShoppingCartActivity.start(this);
	}

	@Override
	protected final void initViews(View ROView) {
		hintView = (HintView) ROView.findViewById(R.id.hint_view);

        // The request starts only after hintView is assigned, so the hint helpers have a view to
        // act on when results arrive.
        loadCategories();
    }

	@Override
	protected final int getContentLayoutId() {
		return R.layout.mall_layout;
	}

	@Override
	protected final String getTitleText() {
		return "买酒水";
	}

    public static void hideHint(MallActivity activity) {
        // These static helpers need an activity whose initViews has already run; otherwise
        // hintView is null.
        activity.hintView.setVisibility(View.GONE);
    }

    public static void showHint(MallActivity activity, BaseResultJson data) {
        // The result's code and clientForTip fill the error hint, and a MallClickListener bound to
        // this activity handles taps on it.
        activity.hintView.showError(data.code,
                0, data.clientForTip,
                new MallClickListener(activity));
        activity.hintView.setVisibility(View.VISIBLE);
    }

    public static void showCategories(MallActivity activity, List categories) {
        // Copying into an ArrayList gives the bundle a Serializable list whatever list type the
        // caller passed; its elements must be StockCategoryBean for MallFragment's cast.
        ArrayList<StockCategoryBean> res = new ArrayList<StockCategoryBean>(categories);

        MallFragment mallFragment = new MallFragment();
        Bundle args = new Bundle();
        args.putSerializable("categoryList", res);
        mallFragment.setArguments(args);
        // Replace swaps out any earlier MallFragment in the container, so a reload shows new tabs
        // instead of stacking pages.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.mall_fragment_container, mallFragment).commit();
    }

    public static void reload(MallActivity activity) {
        activity.loadCategories();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Refreshed on each return because the cart may have changed on another screen.
        updateCartCount();
    }

    private TextView cartCountView;

    private void loadCategories() {
        // UserSession.currentRoom must be set; its ktvCode picks the venue whose categories are
        // requested.
        final String ktvCode = UserSession.currentRoom.ktvCode;
        AppUtils.resolveCall(new StockCategoryRequest(ktvCode)).executeAsync(new MallResultCallback(this));
    }

    public void onEventMainThread(ShopCartNumChangeEventMsg shopCartNumChangeEventMsg) {
        updateCartCount();
    }

    public void onEventMainThread(ShoppingOrderActFinishMsg shoppingOrderActFinishMsg) {
        // The order flow has ended, so this screen leaves the back stack.
        finish();
    }

    private void updateCartCount() {
        // The count is read from the cart DAO at call time, e.g. three stored entries show "3".
        if (cartCountView != null)
            cartCountView.setText(String.valueOf(CartManager.getInstance().dao.count()));
    }
}

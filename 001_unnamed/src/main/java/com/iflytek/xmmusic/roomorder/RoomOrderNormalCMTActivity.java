/*
 * This is the room-order commit screen with a coupon row added. It shows either the chosen
 * coupon's name or a count of usable coupons, opens the coupon list so the user can pick one, and
 * puts the picked id into the order parameters it builds. Each resume asks for usable coupons at
 * the current reference total. A loaded price replaces that total and triggers the query again,
 * unless the result code is 132. That code clears the pick and shows the server's tip in a dialog.
 */
package com.iflytek.xmmusic.roomorder;

import android.content.Intent;
import android.view.View;

import com.iflytek.req.factory.bean.CouponListBean;
import com.iflytek.req.factory.bean.GetRoomOrderPriceRes;
import com.iflytek.xmmusic.R;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.CanUsedCouponsRequest;
import unnamed.CommentButtonListener;
import unnamed.CommentListCallback;
import unnamed.DeepCopyUtil;
import unnamed.KtvHelper;

public class RoomOrderNormalCMTActivity extends RoomOrderCommitActivity {

    private CouponListBean selectedCoupon;        //用户当前选中的优惠卷
    private GetRoomOrderPriceRes priceRes;        //房间价格信息
    /**
     * This is set from orderParams in initViews and replaced by each loaded price total, so the
     * coupon query on the next resume uses the latest price.
     */
    private float totalFee;                    //可用优惠券的参考总价

    //供回调刷新可用优惠券数量
    public static void showCouponCount(RoomOrderNormalCMTActivity activity, int couponCount) {
        activity.showCouponLabel(couponCount);
    }

    @Override
    protected final void initViews(View rootView) {
        super.initViews(rootView);
        extraView.setVisibility(View.VISIBLE);
        showCouponLabel(0);
        contactsView.setText(getString(R.string.room_order_reserve_contact));
        totalFee = orderParams.getTotalFee();
    }

    @Override
    protected void onResume() {
        super.onResume();
        requestRoomPrice(totalFee);
    }

    /**
     * A chosen coupon takes priority over the count, so the count argument only matters when
     * nothing is chosen. Passing 0 with no coupon chosen shows zero usable.
     */
    private void showCouponLabel(int couponCount) {
        if (selectedCoupon != null) {
            timeView.setText("(" + selectedCoupon.getCouponName() + ")");
        } else {
            timeView.setText("(" + couponCount + "张可用）");
        }
    }

    @Override
    protected final void onExtraViewClicked() {
        // The loaded price total is preferred over the original order total. 1001 is the request
        // code that onActivityResult matches.
        if (priceRes != null) {
            RoomCouponListActivity.start(this, 1001, orderParams.getKtvCode(), priceRes.getTotalFee());
        } else {
            RoomCouponListActivity.start(this, 1001, orderParams.getKtvCode(), orderParams.getTotalFee());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                // Only a result from the coupon list that carries data counts. The chosen coupon
                // arrives as the Serializable extra couponListBean.
                if (requestCode == 1001 && data != null) {
                    //用户选择了一个可用优惠券
                    selectedCoupon = (CouponListBean) data.getSerializableExtra("couponListBean");
                    showCouponLabel(0);
                    onLoginFailed();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取可用优惠券信息
     */
    private void requestRoomPrice(float totalFee) {
        AppUtils.resolveCall(new CanUsedCouponsRequest(orderParams.getKtvCode(), totalFee, 1, true)).executeAsync(new CommentListCallback(this));
    }

    @Override
    protected final void onPriceLoaded(GetRoomOrderPriceRes priceRes, BaseResultJson resultJson) {
        super.onPriceLoaded(priceRes, resultJson);
        this.priceRes = priceRes;
        totalFee = priceRes.getTotalFee();
        if (resultJson.code == 132) {
            onSubmitSuccess(resultJson);
        } else {
            requestRoomPrice(priceRes.getTotalFee());
        }
    }

    @Override
    protected final void onSubmitSuccess(BaseResultJson resultJson) {
        //清空已选优惠券
        selectedCoupon = null;
        showCouponLabel(0);
        KtvHelper.showDialogWithTitle(this, resultJson.clientForTip, new CommentButtonListener(this));
    }

    @Override
    protected final CreateRoomOrderParams createOrderParams() {
        // Coupon ids are set on the copy from DeepCopyUtil, not on orderParams. With no coupon
        // chosen, setCouponIds is never called and the copy is returned as is.
        DeepCopyUtil<CreateRoomOrderParams> copy = new DeepCopyUtil<>();
        CreateRoomOrderParams params = (CreateRoomOrderParams) copy.deepCopy(orderParams);
        ArrayList<String> usedCouponIds = new ArrayList<>();
        if (selectedCoupon != null) {
            usedCouponIds.add(selectedCoupon.getCouponId());
            params.setCouponIds(usedCouponIds);
        }
        return params;
    }
}

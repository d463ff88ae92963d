/*
 * Handles the reply to creating a room order and picks the next payment step. Code 150 sends the
 * order to a background status query, and notice codes are reported as a pay failure. Any other
 * code sets up a status poll for the order, then either shows the pay dialog with the supported
 * pay types or reports that payment is unsupported.
 */
package unnamed;

import com.iflytek.pay.PayType;
import com.iflytek.req.factory.bean.BaseOrderStatus;
import com.iflytek.req.factory.bean.CreateRoomOrderRes;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class RoomOrderCallback implements CreateOrderListener {
  private OrderPaymentFlow paymentFlow;
  
  RoomOrderCallback(OrderPaymentFlow paymentFlow) {
    this.paymentFlow = paymentFlow;
  }
  
  @Override
  public final void onSuccess(CreateRoomOrderRes res, BaseResultJson result) {
    if (result.code == 150) {
      paymentFlow.queryStatusInBackground(res.getOrderNo());
    }
    else {
      if (paymentFlow.isNoticeCode(result.code)) {
        paymentFlow.postPayFailure(result);
      }
      else {
        OrderPaymentFlow paymentFlow = this.paymentFlow;
        
        String orderNo = res.getOrderNo();
        paymentFlow.statusCallback = new PollingRequest(
            AppUtils.resolveCall(new RoomOrderStatusRequest(orderNo)), BaseOrderStatus.class);
        paymentFlow.statusCallback.listener = new RoomOrderStatusCallback(paymentFlow, orderNo);
        if (res.getPaymentTypes() != null && res.getPaymentTypes().size() > 0) {
          List payTypes = new ArrayList();
          Iterator iterator = res.getPaymentTypes().iterator();
          while (iterator.hasNext()) {
            // Each tag is compared, ignoring case, with the tags of HMCARD, ALIPAY and WXPAY, and
            // unknown tags are dropped. A list that holds only unknown tags therefore still shows
            // the dialog, with an empty type list.
            String cur = (String) iterator.next();
            PayType payType = null;
            if(cur.equalsIgnoreCase(PayType.HMCARD.getTag())){
             payType = PayType.HMCARD;
            }else if(cur.equalsIgnoreCase(PayType.ALIPAY.getTag())){
             payType = PayType.ALIPAY;
            }else if(cur.equalsIgnoreCase(PayType.WXPAY.getTag())){
             payType = PayType.WXPAY;
            }
            if (payType != null) {
              payTypes.add(payType);
            }
          }
          // The dialog is posted to the UI thread through the flow.
          paymentFlow.runOnUi(new ShowRoomPayDialogRunnable(paymentFlow, res, payTypes));
        }
        else if (paymentFlow.payListener != null) {
          FaceUtils.showToast("不支持支付功能");
          new BaseResultJson().clientForTip = "不支持支付功能";
          paymentFlow.payListener.onFailed();
        }
      }
    }
  }
  
  @Override
  public final void onFailure(BaseResultJson result) {
    FaceUtils.showToast(result.clientForTip);
    if (paymentFlow.payListener != null) {
      paymentFlow.payListener.onFailed();
    }
  }
}

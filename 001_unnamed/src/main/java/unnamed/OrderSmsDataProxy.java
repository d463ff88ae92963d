/*
 * List data proxy that also sends one-off order-number requests.
 */
package unnamed;

import android.app.Activity;

import com.iflytek.common.listdisplay.CommonListDataProxy;
import com.torbevo.kalaok.entitys.BaseResultJson;

public final class OrderSmsDataProxy<T> extends CommonListDataProxy<T> {

	public final void requestSmsSend(String apiName, SmsResultListener listener, String orderNo, Activity activity) {
		RequestFactory<BaseResultJson> provider = new OrderNoRequestProvider(apiName, orderNo);

        // 结果回调
        SmsSendCallback callback = new SmsSendCallback(this, listener, activity);
        // The apiName decides which call is made, e.g. delKtvRoomOrder for deletion. The result
        // comes back asynchronously through SmsSendCallback.
        AppUtils.resolveCall(provider).executeAsync(callback);
	}
}

package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

/**
 * Outcome of an order-number request. Failure may carry a null result.
 */
public interface SmsResultListener {
	/**
	 * 结果成功
	 */
	void onSuccess();

	/**
	 * 结果失败
	 *
	 * @param msg 失败结果
	 */
	void onFailure(BaseResultJson msg);
}

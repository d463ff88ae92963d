/*
 * Filters pushed async-result messages for one request and turns its outcome into UI notifications
 * for the owning order task. A message matches when its request ID equals the stored result's ID,
 * ignoring case, and a match sends a fresh AsyncResultRequest whose reply goes to
 * AsyncStatusCallback. Codes accepted by BaseOrderTask.isSuccessCode post PayResultNotifier, and
 * other codes or errors post PayErrorNotifier, each through the owner's runOnUi.
 */
package unnamed;

import com.iflytek.im.msg.AsyncResultMsg;
import com.iflytek.req.factory.bean.AsyncReqResult;
import com.torbevo.kalaok.entitys.BaseResultJson;

final class AsyncResultCallback
  implements PollingListener
{
	/**
	 * 异步结果查询任务
	 */
	private BaseOrderTask owner;
	/**
	 * 异步查询结果
	 */
	private AsyncReqResult result;
	
	AsyncResultCallback(BaseOrderTask owner, AsyncReqResult result)
  {
		this.owner = owner;
		this.result = result;
  }
  
	@Override
  public final boolean matchesEvent(Object event)
  {
    // The cast is unchecked, so an event of any other type throws ClassCastException.
    return ((AsyncResultMsg)event).getReqID().equalsIgnoreCase(this.result.getReqID());
  }
  
	@Override
  public final boolean matchesResult(Object request, BaseResultJson response)
  {
    if (response == null) {
      return false;
    }
    return BaseOrderTask.isSuccessCode(response.code);
  }
  
	@Override
  public final void onEvent(Object requestParam)
  {
    AppUtils.resolveCall(new AsyncResultRequest(this.result.getReqID())).executeAsync(new AsyncStatusCallback(this.owner));
  }
  
	@Override
  public final void onResult(Object requestResult, BaseResultJson response)
  {
    if (BaseOrderTask.isSuccessCode(response.code)) {
      this.owner.runOnUi(new PayResultNotifier(this.owner, response));
    } else {
      this.owner.runOnUi(new PayErrorNotifier(this.owner, response));
    }
  }

	@Override
  public final void onStart()
  {
  }

	@Override
  public final void onError(BaseResultJson response)
  {
      this.owner.runOnUi(new PayErrorNotifier(this.owner, response));
  }
}

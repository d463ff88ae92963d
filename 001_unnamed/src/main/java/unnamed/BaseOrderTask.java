/*
 * Base for payment order tasks built on AsyncRequestHelper. It wires in BaseOrderTaskCallback for
 * the direct reply and AsyncResultCallback as the filter for pushed async results. Both share this
 * task's activity reference, and runOnUi posts their notifiers to the UI thread. Subclasses supply
 * the request and may override parseCreateOrderRes to parse a richer order type.
 */
package unnamed;

import com.iflytek.im.msg.AsyncResultMsg;
import com.iflytek.pay.BaseCreateOrderRes;
import com.iflytek.req.factory.bean.AsyncReqResult;
import com.iflytek.req.factory.bean.CommonAsyncEmptyRes;
import com.iflytek.ui.base.BaseFragmentActivity;
import com.iflytek.utils.json.FastJson;
import com.torbevo.kalaok.entitys.BaseResultJson;

public abstract class BaseOrderTask extends AsyncRequestHelper<CommonAsyncEmptyRes>
{
	BaseFragmentActivity activity;
  PayListener listener;

  // 视为成功的结果码
  protected static boolean isSuccessCode(int resultCode)
  {
    // Exactly these four codes count as success: 132 passes, 101 does not.
    return (resultCode == 100) || (resultCode == 150) || (resultCode == 132) || (resultCode == 161);
  }
  
  protected BaseCreateOrderRes parseCreateOrderRes(BaseResultJson resultJson)
  {
    return FastJson.parseObject(resultJson.body, BaseCreateOrderRes.class);
  }

  void runOnUi(Runnable task)
  {
    this.activity.runOnUiThread(task);
  }
  
  public BaseOrderTask(BaseFragmentActivity fragmentActivity)
  {
    super(fragmentActivity, CommonAsyncEmptyRes.class);
    this.activity = fragmentActivity;
  }
  @Override
  protected final PollResultCallback<CommonAsyncEmptyRes> createCallback() {
    return new BaseOrderTaskCallback(this);
  }
  
  @Override
  protected final PollingListener<BaseResultJson, AsyncResultMsg> createPollFilter(AsyncReqResult asyncResult) 
  {
    return new AsyncResultCallback(this, asyncResult);
  }
}

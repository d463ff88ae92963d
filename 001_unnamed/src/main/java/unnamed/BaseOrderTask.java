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
  protected static boolean isSuccessCode(int paramInt)
  {
    // Any of these four codes counts as success; every other code goes to the error notifier.
    return (paramInt == 100) || (paramInt == 150) || (paramInt == 132) || (paramInt == 161);
  }
  
  /**
   * The default parse gives BaseCreateOrderRes; subclasses override it to return their own
   * subtype.
   */
  protected BaseCreateOrderRes parseCreateOrderRes(BaseResultJson paramBaseResultJson)
  {
    return FastJson.parseObject(paramBaseResultJson.body, BaseCreateOrderRes.class);
  }

  /**
   * All notifiers are posted through here so they run on the activity's UI thread.
   */
  void runOnUi(Runnable paramRunnable)
  {
    this.activity.runOnUiThread(paramRunnable);
  }
  
  public BaseOrderTask(BaseFragmentActivity paramBaseFragmentActivity)
  {
    super(paramBaseFragmentActivity, CommonAsyncEmptyRes.class);
    this.activity = paramBaseFragmentActivity;
  }
  @Override
  protected final PollResultCallback<CommonAsyncEmptyRes> createCallback() {
    return new BaseOrderTaskCallback(this);
  }
  
  @Override
  protected final PollingListener<BaseResultJson, AsyncResultMsg> createPollFilter(AsyncReqResult paramAsyncReqResult) 
  {
    // The filter is tied to this request's result, so only events with its request ID are followed
    // up.
    return new AsyncResultCallback(this, paramAsyncReqResult);
  }
}

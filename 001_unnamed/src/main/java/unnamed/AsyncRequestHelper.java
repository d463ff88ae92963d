/*
 * Runs a request whose reply may be final or may hand back a poll ticket. execute fires
 * callback.onStart, then hands an AsyncTaskCallback to a TaskRunner, which runs createRequest.
 * PollResponseListener then either passes the parsed body to callback or, for an async reply,
 * polls using the filter built by createPollFilter.
 */
package unnamed;

import com.iflytek.im.msg.AsyncResultMsg;
import com.iflytek.req.factory.bean.AsyncReqResult;
import com.iflytek.ui.base.BaseFragmentActivity;
import com.iflytek.utils.json.Jsonable;
import com.torbevo.kalaok.entitys.BaseResultJson;

/**
 * 《异步请求的基类，封装了成功失败的回调。》
 *1.createPollFilter:轮询的条件和结果。
 */
public abstract class AsyncRequestHelper<T extends Jsonable>
{
  public BaseFragmentActivity activity;
  protected Class<T> entityClass;
  PollResultCallback<T> callback;
  PollingListener<BaseResultJson, AsyncResultMsg> pollFilter;

  public AsyncRequestHelper(BaseFragmentActivity hostActivity, Class<T> entityType)
  {
    this.activity = hostActivity;
    this.entityClass = entityType;
    // createCallback runs inside this constructor, before any subclass field initializers, so an
    // implementation cannot rely on subclass fields.
    this.callback = createCallback();
  }

  protected abstract ApiRequest<BaseResultJson> createRequest();

  protected abstract PollResultCallback<T> createCallback();

  protected abstract PollingListener<BaseResultJson, AsyncResultMsg> createPollFilter(AsyncReqResult asyncResult);

  public Class<AsyncResultMsg> getEntityClass()
  {
    return AsyncResultMsg.class;
  }

  public final void execute()
  {
    if (this.callback != null)
      this.callback.onStart();
    new TaskRunner().executeWithCallback(new AsyncTaskCallback(this));
  }
}

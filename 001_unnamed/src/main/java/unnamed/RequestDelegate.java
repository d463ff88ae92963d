/*
 * Adapts ApiRequest to the HTTP layer's callback: every reply goes to the request's dispatch, and
 * cancellation follows the request's ResponseCallback.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

/**
 * 远程调用结果通知的处理代理对象。 将内部 HttpResultCallback 接口的实现细节封装到本类。
 */
final class RequestDelegate implements HttpResultCallback
{
	private ApiRequest request;

	RequestDelegate( ApiRequest request )
	{
		this.request = request;
	}

	@Override
	public boolean isCancelled( )
	{
		// With no callback set, the call is never reported as cancelled.
		return request.callback != null ? request.callback.isAlive( ) : false;
	}

	@Override
	public boolean isSuccess( BaseResultJson resultJson )
	{
		return false;
	}

	@Override
	public void onResult( BaseResultJson result, boolean refresh, Object tag )
	{
		request.dispatch( result );
	}
}

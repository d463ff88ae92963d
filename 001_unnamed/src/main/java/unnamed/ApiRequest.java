/*
 * Describes one call to the app server. A subclass fills in the request parameters (fillParams)
 * and turns the JSON reply into a typed result (parseResult). executeAsync, executeSync and
 * request each build a SignedRequest for the API name if none exists, let the subclass fill it,
 * send it through AppServerClient and pass the reply to dispatch. dispatch sorts the reply by its
 * code, sets the user-facing tip and calls the stored ResponseCallback, then drops the
 * SignedRequest.
 */
package unnamed;

import com.iflytek.xmmusic.activitys.KtvApplication;
import com.torbevo.kalaok.entitys.BaseResultJson;

/**
 * API 调用请求描述接口。
 */
public abstract class ApiRequest< T >
{
	/**
	 * Optional check for success-coded replies: when set, a result it rejects is reported through
	 * onError rather than onSuccess.
	 */
	public ResultFilter< T > filter;
	
	/**
	 * 创建 API 请求。
	 * 
	 * @param method
	 *            API 名称
	 */
	public ApiRequest( String method )
	{
		apiMethod = method;
	}

	/**
	 * 获取请求对象，用以向请求添加参数等操作。
	 * 
	 * @return 请求对象
	 */
	public final SignedRequest getParams( )
	{
		ensureParams( );
		return params;
	}

	/**
	 * Parameters added through getParams before an execute call are kept, because the request is
	 * created here only when absent and discarded only at the end of dispatch.
	 */
	private void ensureParams( )
	{
		if ( params == null )
		{
			params = new SignedRequest( apiMethod );
		}
	}

	/**
	 * 异步发送请求。
	 * 
	 * @param callback
	 *            远程调用完成后的处理代理
	 */
	public void executeAsync( ResponseCallback< T > callback )
	{
		ensureParams( );

		this.callback = callback;
		fillParams( params );
		// RequestDelegate hands the reply back to dispatch on this same object, so callback and
		// params must stay in place until then.
		AppServerClient.sendAsync( params, new RequestDelegate( this ) );
	}

	/**
	 * 同步发送请求。
	 * 
	 * @param callback
	 *            远程调用完成后的处理代理
	 */
	public final void executeSync( ResponseCallback< T > callback )
	{
		this.callback = callback;
		ensureParams( );
		fillParams( params );
		BaseResultJson resultJson = AppServerClient.sendSync( params );
		dispatch( resultJson );
	}

	/**
	 * 同步发送请求并返回原始 JSON 响应。
	 * 
	 * @return 请求响应
	 */
	public final BaseResultJson request( )
	{
		ensureParams( );
		fillParams( params );
		BaseResultJson resultJson = AppServerClient.sendSync( params );
		dispatch( resultJson );
		return resultJson;
	}

	protected abstract T parseResult(
			BaseResultJson response, boolean isLoadMore, T extra );

	@SuppressWarnings( "unchecked" )
	public void dispatch( final BaseResultJson response )
	{
		switch ( response.code )
		{
			case 100:
			case 106:
			case 131:
			case 132:
			case 150:
			case 151:
			case 161:
			{
				// A missing body becomes an empty JSON object before parsing. parseResult is
				// always given isLoadMore true and a null extra.
				if ( response.body == null )
				{
					response.body = "{}";
				}

				T result = parseResult( response, true, null );

				response.clientForTip = pickMessage( response, getDefaultTip( ) );
				if ( callback != null )
				{
					// A true isAlive drops the parsed result, and neither onSuccess nor onError is
					// called.
					if ( callback.isAlive( ) )
					{
						break;
					}

					if ( filter != null )
					{
						if ( filter.accept( result, response ) )
						{
							callback.onSuccess( result, response );
						}
						else
						{
							callback.onError( response );
						}
					}
					else
					{
						callback.onSuccess( result, response );
					}
				}
				break;
			}

			case 108:
			case 109:
			case 112:
			{
				// These three codes are passed to the application first when shouldShowError
				// allows it, which it does unless a subclass overrides it.
				if ( shouldShowError( ) )
				{
					KtvApplication.getInstance( ).onResultReceived( response );
				}

				response.clientForTip = pickMessage(
						response, getFailTip( ) );
				if ( callback != null && !callback.isAlive( ) )
				{
					callback.onError( response );
				}
				break;
			}

			default:
			{
				response.clientForTip = pickMessage(
						response, getFailTip( ) );
				if ( callback != null && !callback.isAlive( ) )
				{
					callback.onError( response );
				}
				break;
			}
		}
		
		this.params = null;
	}

	protected abstract void fillParams( SignedRequest params );

	public ResponseCallback< T > callback;
	private String apiMethod;
	private SignedRequest params;

	/**
	 * 请求成功时的默认提示
	 */
	protected String getDefaultTip( )
	{
		return KtvApplication.getInstance( ).getString( R.string.kfd_kg_player_success );
	}
	
	/**
	 * 请求失败时的默认提示
	 */
	protected String getFailTip()
	{
		return  KtvApplication.getInstance( ).getString( R.string.kfd_fetch_info_failure);
	}
	
	private static String pickMessage( BaseResultJson response,
			String defaultMsg )
	{
		// The server's message wins unless it is null or empty, so a reply with message "" gets
		// the supplied default tip.
		if (response == null || KtvHelper.isNullOrEmpty( response.message ))
		{
			return defaultMsg;
		}
		else
		{
			return response.message;
		}
	}
	
	protected boolean shouldShowError()
	{
		return true;
	}
}

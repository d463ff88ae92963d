/*
 * Receives a typed result or the failed reply; isAlive returning true makes ApiRequest.dispatch
 * skip delivery.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

public interface ResponseCallback<T>
{
	public void onError(BaseResultJson resultJson);
	
	public void onSuccess( T result, BaseResultJson resultJson );

	public boolean isAlive( );
}

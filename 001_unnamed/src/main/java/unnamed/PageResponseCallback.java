/*
 * Callback that receives a result or an error together with the page number it belongs to.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

public interface PageResponseCallback< T >
{
	public void onError( BaseResultJson resultJson, int page );

	public void onSuccess( T result, BaseResultJson resultJson, int page );
}

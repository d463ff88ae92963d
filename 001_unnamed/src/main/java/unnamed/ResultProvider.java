/*
 * Exposes a BaseResultJson reply through getResult.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

public interface ResultProvider< T >
{
	public BaseResultJson getResult( );
}

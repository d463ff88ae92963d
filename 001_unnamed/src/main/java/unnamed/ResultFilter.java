/*
 * Decides whether a success-coded reply is delivered as a success or as an error.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

public interface ResultFilter< T >
{
	public boolean accept(T result, BaseResultJson resultJson);
}

/*
 * Is told of each reply; isActive returning false makes the paged sources skip loading.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

public interface ResultListener
{
	public void onResult(BaseResultJson resultJson);
	
	public boolean isActive();
}

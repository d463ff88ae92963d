/*
 * Reports photo-upload progress, then the create-MV reply, which can be null.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

public interface CreateMvListener {
	public abstract void onProgress(int i);

	public abstract void onResult(BaseResultJson resp);
}

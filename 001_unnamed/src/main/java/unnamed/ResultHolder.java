/*
 * Mutable box around one server reply, read by ToastRunnable for its message.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

public final class ResultHolder {
	public BaseResultJson result;

	public ResultHolder(BaseResultJson r) {
		result = r;
	}
}

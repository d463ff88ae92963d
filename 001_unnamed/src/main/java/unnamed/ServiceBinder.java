/*
 * Binder returned to bound clients; it holds no state.
 */
package unnamed;

import android.os.Binder;

import com.torbevo.kalaok.service.AppService;

public final class ServiceBinder extends Binder {

	public ServiceBinder(AppService appservice) {
	}
}

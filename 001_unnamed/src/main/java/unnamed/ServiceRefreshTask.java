/*
 * Marks the current chat presenter visible; it does nothing when no presenter instance is set.
 */
package unnamed;

import com.torbevo.kalaok.service.AppService;

public final class ServiceRefreshTask implements Runnable {

	public ServiceRefreshTask(AppService appservice) {
	}

	@Override
	public final void run() {
		if (ChatPresenter.instance != null)
			ChatPresenter.instance.setVisible(true);
	}
}

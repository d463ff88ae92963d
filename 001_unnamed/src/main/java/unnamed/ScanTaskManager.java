/*
 * Schedules one finish of the activity on a single daemon thread as soon as the manager is built.
 * stop() cancels the pending finish; nothing in this class schedules it again.
 */
package unnamed;

import android.app.Activity;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Closes the scan screen after five minutes without a scan. The owner calls stop() and then shuts
 * taskRunner down when it is destroyed.
 */
public final class ScanTaskManager {
	/**
	 * 5 × 60 = 300 seconds.
	 */
	private static final int INACTIVITY_DELAY_SECONDS = 5 * 60;

	/**
	 * As a daemon thread it does not keep the JVM alive on its own.
	 */
	public final ScheduledExecutorService taskRunner = Executors.newSingleThreadScheduledExecutor(new DaemonThreadFactory());

	private final Activity activity;

	private ScheduledFuture<?> inactivityFuture = null;

	public ScanTaskManager(Activity activity) {
		this.activity = activity;
		stop();
		// The countdown starts at construction, not when the screen first shows.
		inactivityFuture = taskRunner.schedule(new FinishTask(activity), INACTIVITY_DELAY_SECONDS, TimeUnit.SECONDS);
	}

	public final void stop() {
		if (inactivityFuture != null) {
			// Passing true interrupts a finish that is already running. Nulling the field makes a
			// second stop() do nothing.
			inactivityFuture.cancel(true);
			inactivityFuture = null;
		}
	}

	private static final class FinishTask implements Runnable {
		private final Activity activity;

		FinishTask(Activity activity) {
			this.activity = activity;
		}

		@Override
		public void run() {
			// Runs on the executor thread, not the main thread.
			activity.finish();
		}
	}

	private static final class DaemonThreadFactory implements ThreadFactory {
		@Override
		public Thread newThread(Runnable runnable) {
			Thread thread = new Thread(runnable);
			thread.setDaemon(true);
			return thread;
		}
	}
}

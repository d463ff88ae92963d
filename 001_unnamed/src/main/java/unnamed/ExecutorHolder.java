/*
 * Holds the ExecutorService PayExecutor submits to; constructing one needs a Looper thread.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.ExecutorService;

public final class ExecutorHolder<T> {
    public ExecutorService executor;

    public ExecutorHolder() {
        new Handler();
    }
}

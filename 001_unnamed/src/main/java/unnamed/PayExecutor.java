/*
 * Starts a payment off the calling thread by wrapping handler, param provider and callback in a
 * PayExecutorTask and submitting it to a single-thread executor.
 */
package unnamed;

import java.util.concurrent.Executors;

public final class PayExecutor<T extends PayParam> {
    public final void execute(BasePayHandler<T> payHandler, PayParamProvider<T> paramProvider, PayExecutorCallback<T> callback) {
        // A new holder is made on every call, so each payment gets its own one-thread pool.
        ExecutorHolder holder = new ExecutorHolder<>();
        PayExecutorTask task = new PayExecutorTask(this, payHandler, callback, paramProvider);
        if (holder.executor == null) {
            holder.executor = Executors.newFixedThreadPool(1);
        }
        holder.executor.submit(new ExecutorRunnable(holder, task));
    }
}

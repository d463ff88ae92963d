/*
 * Holds only an executor service field; no methods are declared.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public final class OneShotTaskRunner<T> {
    ExecutorService executor;
}

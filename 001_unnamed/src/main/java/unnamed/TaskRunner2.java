package unnamed;

import java.util.concurrent.ExecutorService;

public final class TaskRunner2<T> {
    ExecutorService executor;
}

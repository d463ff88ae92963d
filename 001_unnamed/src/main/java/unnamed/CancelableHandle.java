package unnamed;

/**
 * Handle of a pending operation, held by its owner until the operation ends.
 */
public interface CancelableHandle {
}

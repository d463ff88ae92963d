package unnamed;

/**
 * Progress side of a list load, handed to the load start and end hooks of a list page.
 */
public interface ProgressCallback {
}

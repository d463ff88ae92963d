/*
 * Concrete, empty subclass of BaseDataManager; all behaviour is inherited.
 */
package unnamed;

public final class DataManager extends BaseDataManager {
}

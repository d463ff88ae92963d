/*
 * Owns one DataManager, created with each ManagerHolder.
 */
package unnamed;

public final class ManagerHolder {
    private DataManager dataManager = new DataManager();
}

/*
 * Switches a view between its logged-out and logged-in appearance.
 */
package unnamed;

public interface LoginStateView {
    void showLoggedOut() ;

    void showLoggedIn();
}

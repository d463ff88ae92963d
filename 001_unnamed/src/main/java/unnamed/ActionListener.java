/*
 * Callback contract for show, hide and select events; selecting also passes a PhotoLoadListener.
 */
package unnamed;

public interface ActionListener {
    void onShow();
    void onHide();
    void onSelect(PhotoLoadListener listener);
}

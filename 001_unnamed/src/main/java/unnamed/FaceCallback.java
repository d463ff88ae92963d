/*
 * Face panel events: show, index select, hide, clear, refresh, destroy.
 */
package unnamed;

public interface FaceCallback {
    void onShow();

    void onSelect(int index);

    void onHide();

    void onClear();

    void onRefresh();

    void onDestroy();
}

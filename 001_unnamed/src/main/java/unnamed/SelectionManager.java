/*
 * Process-wide holder, reached through getInstance, of the loaded albums, the album committed for
 * display and the list of selected items. restoreSelection marks earlier selections again in the
 * first album after a reload. commit fixes the first album as current and drops the selection.
 * clear drops the albums and the current album and unflags the selected items. withCurrentAlbum
 * hands the current album to a listener.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SelectionManager {
    /**
     * Created on the first getInstance call.
     */
    private static SelectionManager instance;
    public PhotoAlbum currentAlbum;
    public List<PhotoAlbum> albums = new ArrayList<PhotoAlbum>();
    // 选中文件列表
    public List<BaseItem> selectedItems;

    private SelectionManager() {
        selectedItems = new ArrayList<BaseItem>();
    }

    /**
     * Copies the selection, empties it, then adds back each photo of albums.get(0) whose subtitle
     * equals that of a copied item, setting the photo's flag. albums is replaced by newResult only
     * when it is null or empty. For example, if paths a and c were selected and the first album
     * holds a, b and c, the list becomes that album's own a and c objects.
     */
    public final void restoreSelection(List<PhotoAlbum> newResult) {
        List<BaseItem> tempItems = new ArrayList<BaseItem>();
        if (selectedItems != null) {
            tempItems.addAll(selectedItems);
            selectedItems.clear();
        }
        if (albums == null || albums.size() == 0) albums = newResult;
        if (albums != null) {
            for (int i = 0; i < tempItems.size(); i++) {
                // Only the first album is searched; RecentAlbumLoader puts its album of all photos
                // there.
                for (int j = 0; j < albums.get(0).getPhotos().size(); j++) {
                    if (tempItems.get(i).getSubtitle().equals(albums.get(0).getPhotos().get(j).getSubtitle())) {
                        albums.get(0).getPhotos().get(j).setSelected(true);
                        selectedItems.add(albums.get(0).getPhotos().get(j));
                    }
                }
            }
        }
    }

    public final List<BaseItem> getSelectedItems() {
        if (selectedItems == null) {
            selectedItems = new ArrayList<BaseItem>();
        }
        return selectedItems;
    }

    public static SelectionManager getInstance() {
        if (instance == null) {
            instance = new SelectionManager();
        }
        return instance;
    }

    public final void clear() {
        if (albums != null) {
            albums.clear();
            albums = null;
        }
        resetSelections();
        currentAlbum = null;
    }

    /**
     * After commit, selectedItems stays null until getSelectedItems creates a new list.
     */
    public final void commit() {
        if (albums != null && albums.size() > 0) {
            currentAlbum = albums.get(0);
        }

        resetSelections();

        if (selectedItems != null) {
            selectedItems.clear();
            selectedItems = null;
        }
    }

    private void resetSelections() {
        if (selectedItems != null && selectedItems.size() != 0) {
            for (BaseItem it : selectedItems) {
                // Sets every flag to false: a true flag turns false and a false one stays false.
                it.setSelected(it.isSelected() ? false : it.isSelected());
            }
        }
    }

    /**
     * Calls onRefreshRequested when no album was committed; otherwise wraps the current album in
     * SingleActionFactory.
     */
    public final void withCurrentAlbum(PhotoListListener callback) {
        // currentAlbum is set only by commit and cleared by clear.
        if (currentAlbum == null) {
            callback.onRefreshRequested();
        }
        else {
            callback.onPhotoListChanged(new SingleActionFactory(currentAlbum));
        }
    }
}

/*
 * Callback that receives a loaded PhotoAlbum list, or a refresh request.
 */
package unnamed;

import java.util.List;

public interface ListResultListener
{
    void onDataLoaded(List<PhotoAlbum> list);

    void onRefresh();
}

/*
 * Load observer that ignores both refresh and data events; the activity passed to its constructor
 * is not kept.
 */
package unnamed;

import com.iflytek.view.photo.TestActivity;

import java.util.List;

public final class NoOpLoadObserver implements ListResultListener {
    @Override
    public final void onRefresh() {
    }

    @Override
    public final void onDataLoaded(List<PhotoAlbum> result) {
    }

    // 加载监听
    public NoOpLoadObserver(TestActivity activity) {
    }
}

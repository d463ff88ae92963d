/*
 * Handles the confirm tap while browsing albums. If fewer photos are selected than the activity's
 * multi-select minimum, it shows a one-button notice giving the shortfall. Otherwise it calls
 * AlbumManager.finishAll.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.iflytek.browser.photobrowser.album.AlbumBrowserActivity;

public final class AlbumConfirmClickListener implements android.view.View.OnClickListener
{
    private AlbumBrowserActivity activity;

    public AlbumConfirmClickListener(AlbumBrowserActivity activity1)
    {
        activity = activity1;
    }

    @Override
    public final void onClick(View view)
    {
        if (SelectedPhotos.getInstance().selectedPhotos.size() < AlbumBrowserActivity.getMultiSelectObj(activity).getMin())
        {
        	// The shortfall is the minimum minus the selected count; for example, a minimum of 3
        	// with 1 photo selected reports 2.
        	KtvHelper.showDialogNoButton((Context)activity, (new StringBuilder("导演，还缺 ")).append(AlbumBrowserActivity.getMultiSelectObj(activity).getMin() - SelectedPhotos.getInstance().selectedPhotos.size()).append(" 张图片哦。").toString(), "朕知道了", (IndexedClickListener)null);
            return;
        } else
        {
			AlbumManager.getInstance().finishAll();
            return;
        }
    }
}

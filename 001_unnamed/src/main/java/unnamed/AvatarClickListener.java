/*
 * Handles a click on one cell of the avatar grid. The last cell acts as the add tile and opens the
 * photo picker while ImgSwap.mlist holds 12 or fewer photos. Any other cell asks
 * UserPictureActivity to confirm deleting that position, so the adapter's context must be that
 * activity.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.iflytek.utils.EditUserPhotoUtils;
import com.iflytek.xmmusic.activitys.UserPictureActivity;
import com.torbevo.kalaok.entitys.ImgSwap;

final class AvatarClickListener implements View.OnClickListener {
    private int position;
    private AvatarGridAdapter adapter;
    AvatarClickListener(AvatarGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
	@Override
	public void onClick(View v) {
		// The last item is the add tile. For example, with 5 items position 4 opens the picker and
		// positions 0 to 3 delete.
		if (position == adapter.items2.size() - 1) {
			if (ImgSwap.mlist.size() <=12) {
				EditUserPhotoUtils.getInstance().choosePhoto((Activity) adapter.context, EditUserPhotoUtils.PhotoUploadType.PHOTO);
				// Clears any pending drag before the grid is refreshed.
				adapter.gridView.resetDragState();
				adapter.notifyDataSetChanged();
			} else {
				Toast.makeText(adapter.context, R.string.userinfo_upto_12, Toast.LENGTH_SHORT).show(); 
			}
		} else {
			adapter.gridView.resetDragState();
			((UserPictureActivity) adapter.context).confirmDelete(position);
		}
	}

}

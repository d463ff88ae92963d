/*
 * Toggles one grid photo in the shared SelectedPhotos. It sets the photo's own status flag, then
 * either adds the photo and notifies listeners, or removes it if it was already selected.
 */
package unnamed;

import android.view.View;

import com.iflytek.browser.photobrowser.IPhotoInfoListener;

final class PhotoItemCheckListener implements View.OnClickListener {
	private PhotoAdapter adapter;
	private int position;

	PhotoItemCheckListener(PhotoAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		boolean flag = true;

		SelectedPhotos photoObjList = SelectedPhotos.getInstance();

		int index = photoObjList.indexOf(adapter.photos.get(this.position));
		// For a photo already in the selection, the flag becomes the opposite of the selected
		// copy's status. Otherwise it becomes false if the photo is already marked, and true if
		// not.
		if (index != -1) {
			flag = !photoObjList.selectedPhotos.get(index).isSelectStatus();
		} else if (adapter.photos.get(this.position)
				.isSelectStatus()) {
			flag = false;
		}

		adapter.photos.get(this.position).setStatus(flag);

		if (index == -1) {
			SelectedPhotos selected = SelectedPhotos.getInstance();
			int selectedPosition = this.position;
			IPhotoInfoListener photo = adapter.photos.get(this.position);
			// The add allows one photo past maxCount, and the loop then takes it back. For
			// example, with maxCount 5 and 5 selected, a sixth photo is added; the first listener
			// sees 6, which is above 5, so the last photo is removed and onLimitReached fires.
			// Later listeners then see 5 and get onItemSelected.
			if (selected.selectedPhotos.size() <= SelectedPhotos.maxCount
					&& selected.indexOf(photo) == -1) {
				selected.selectedPhotos.add(photo);
			}
			for (PhotoSelectListener listener : selected.listeners) {
				// Over the limit: drop the newest photo again and report it
				if (selected.selectedPhotos.size() >= SelectedPhotos.minCount
						&& selected.selectedPhotos.size() > SelectedPhotos.maxCount) {
					selected.removePhoto(selectedPosition, selected.selectedPhotos
							.get(selected.selectedPhotos.size() - 1));
					listener.onLimitReached(selectedPosition,
							"\u672c\u6a21\u677f\u6700\u591a\u4f7f\u7528"
									+ SelectedPhotos.maxCount
									+ "\u5f20\u56fe\u7247");
					continue;
				}
				listener.onItemSelected(selectedPosition);
			}
			new StringBuilder("mPhotoList size: ").append(selected.selectedPhotos.size());
			Logger.error();
		} else {
			SelectedPhotos.getInstance().removePhoto(this.position,
					SelectedPhotos.getInstance().selectedPhotos.get(index));
		}
	}
}

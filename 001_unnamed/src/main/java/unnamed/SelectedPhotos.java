/*
 * Process-wide selection shared by the photo grid, its click listener and the confirm button.
 * Photos are matched by URI, listeners hear about adds, removals and limit hits, and the static
 * minimum and maximum counts bound the selection.
 */
package unnamed;

import com.iflytek.browser.photobrowser.IPhotoInfoListener;

import java.util.ArrayList;
import java.util.List;

public final class SelectedPhotos {
	private static SelectedPhotos instance = null;
	public ArrayList<IPhotoInfoListener> selectedPhotos = new ArrayList<IPhotoInfoListener>();
	public List<PhotoSelectListener> listeners = new ArrayList<PhotoSelectListener>();

	public static int minCount = 1;
	/**
	 * These are static, so setLimits affects every caller, and clear leaves the limits unchanged.
	 */
	public static int maxCount = 5;

	private SelectedPhotos() {
	}

	public static SelectedPhotos getInstance() {
		if (instance == null) {
			instance = new SelectedPhotos();
		}
		return instance;
	}

	public final void removePhoto(int position, IPhotoInfoListener photo) {
		if (indexOf(photo) != -1) {
			this.selectedPhotos.remove(indexOf(photo));
			for (PhotoSelectListener listener : this.listeners) {
				listener.onItemRemoved(position);
			}
		}
		if (selectedPhotos.size() < minCount) {
			for (PhotoSelectListener listener : this.listeners) {
			}
		}
		new StringBuilder("mPhotoList size: ").append(this.selectedPhotos.size());
		Logger.error();
	}

	public final void clear() {
		this.selectedPhotos.clear();
		this.listeners.clear();
	}

	/**
	 * A linear scan that compares getPhotoUri with equals, so two objects with the same URI count
	 * as one. Returns -1 when no entry matches.
	 */
	public final int indexOf(IPhotoInfoListener photo) {
		int count=0;
		for(;count<this.selectedPhotos.size();count++){
			if(this.selectedPhotos.get(count).getPhotoUri().equals(photo.getPhotoUri())){
				return count;
			}
		}
		return -1;
	}

	public static void setLimits(int min, int max) {
		minCount = min;
		maxCount = max;
	}
}

/*
 * Collects photos and string parameters through chainable adders, then execute hands an
 * UploadPhotosTask to the TaskRunner. The task keeps a reference to this object and reads photos
 * and params when it runs, so add everything before calling execute.
 */
package unnamed;

import com.iflytek.browser.photobrowser.IPhotoInfoListener;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class CreateMvTask {
	 ArrayList<IPhotoInfoListener> photos;
	private TaskRunner<BaseResultJson> task;
	 Map<String, String> params;

	public CreateMvTask() {
		this.task = new TaskRunner();
		this.photos = new ArrayList();
		this.params = new HashMap();
	}
	public final CreateMvTask addPhotos(
			ArrayList<IPhotoInfoListener> photoInfoListener) {
		this.photos.addAll(photoInfoListener);
		return this;
	}

	public final CreateMvTask addParam(String key, String value) {
		this.params.put(key, value);
		return this;
	}

	public final void execute(CreateMvListener createMvListener) {
		this.task.executeWithCallback(new UploadPhotosTask(this,
				createMvListener));
	}
}

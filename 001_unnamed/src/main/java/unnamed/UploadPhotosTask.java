/*
 * Runs in the background: it uploads each selected photo in list order through an UploadChain,
 * then sends one createMv request with the uploaded pictures and every extra parameter.
 * UploadProgressForwarder passes progress from each finished upload step to the listener, and
 * onResult hands the final reply to the listener.
 */
package unnamed;

import com.iflytek.browser.photobrowser.IPhotoInfoListener;
import com.iflytek.custommv.upload.UploadPicResult;
import com.iflytek.upload.IUploadResult;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.utils.Const;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class UploadPhotosTask implements BackgroundTask {
	final CreateMvListener callback;
	private CreateMvTask owner;

	UploadPhotosTask(CreateMvTask createMvTask,
			CreateMvListener createMvListener) {
		this.owner = createMvTask;
		this.callback = createMvListener;
	}

	@Override
	public final Object doInBackground() {
		UploadChain uploadChain = new UploadChain();
		new StringBuilder("共选择了：").append(owner.photos.size()).append(" 张图片， 如下： ");
		Logger.trace();
		for (int i = 0; i < owner.photos.size(); i++) {
			IPhotoInfoListener photoInfoListener = owner.photos.get(i);
			// Each photo becomes one PicUploadRequest to the same upload URL, so three photos give
			// three chained steps.
			PicUploadRequest picUploadCtr = new PicUploadRequest(
					Const.uploadUrl2, new File(
							photoInfoListener.getRealPhotoUri()));
			uploadChain.steps.add(picUploadCtr);
			photoInfoListener.getRealPhotoUri();
			Logger.trace();
		}
		BaseResultJson response = null;
		// If runAll returns false, nothing is sent and null is returned, so the listener's
		// onResult receives null.
		if (uploadChain.runAll(new UploadProgressForwarder(this))) {
			File cache = new File(Const.ctmMvDir);
			// The local MV cache directory is deleted only after runAll returns true.
			DateUtils.deleteDirectory(cache);
			List uploadedPics = new ArrayList();
			List<IUploadResult> uploadResults = uploadChain.results;
			Logger.trace();
			for (IUploadResult uploadResult : uploadResults) {
				uploadedPics.add(((UploadPicResult) uploadResult).getPic());
				((UploadPicResult) uploadResult).getUrl();
				Logger.trace();
			}
			SignedRequest createRequest = new SignedRequest("createMv");
			createRequest.putStringList("images", uploadedPics);
			Iterator entryIterator = this.owner.params.entrySet().iterator();
			while (entryIterator.hasNext()) {
				Map.Entry<String, String> entry = (Map.Entry) entryIterator
						.next();
				// Parameters are added after images, in the map's iteration order, which a HashMap
				// leaves unspecified.
				createRequest.putString(entry.getKey(),
						entry.getValue());
			}
			response = AppServerClient.send(createRequest);
		}
		return response;
	}

	@Override
	public void onResult(Object response) {
		BaseResultJson resp = ((BaseResultJson) response);
		if (callback != null)
			callback.onResult(resp);
	}
}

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

/**
 * Uploads every photo as its own step, then sends one createMv request with the uploaded pictures
 * and all params.
 */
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
		UploadChain localUploadChain = new UploadChain();
		new StringBuilder("共选择了：").append(owner.photos.size()).append(" 张图片， 如下： ");
		Logger.trace();
		for (int i = 0; i < owner.photos.size(); i++) {
			IPhotoInfoListener photoInfoListener = owner.photos.get(i);
			PicUploadRequest picUploadCtr = new PicUploadRequest(
					Const.uploadUrl2, new File(
							photoInfoListener.getRealPhotoUri()));
			localUploadChain.steps.add(picUploadCtr);
			photoInfoListener.getRealPhotoUri();
			Logger.trace();
		}
		BaseResultJson map = null;
		// When runAll returns false, no createMv request is sent and null is passed to the
		// listener.
		if (localUploadChain.runAll(new UploadProgressForwarder(this))) {
			// The directory at Const.ctmMvDir is removed only on this success path.
			File cache = new File(Const.ctmMvDir);
			DateUtils.deleteDirectory(cache);
			List localList = new ArrayList();
			List<IUploadResult> lis = localUploadChain.results;
			Logger.trace();
			// Each result is cast to UploadPicResult, so every step must be a PicUploadRequest.
			for (IUploadResult localIUploadResult : lis) {
				localList.add(((UploadPicResult) localIUploadResult).getPic());
				((UploadPicResult) localIUploadResult).getUrl();
				Logger.trace();
			}
			SignedRequest localReq = new SignedRequest("createMv");
			localReq.putStringList("images", localList);
			// Each added param goes into the request as a string field.
			Iterator localIterator = this.owner.params.entrySet().iterator();
			while (localIterator.hasNext()) {
				Map.Entry<String, String> localEntry1 = (Map.Entry) localIterator
						.next();
				localReq.putString(localEntry1.getKey(),
						localEntry1.getValue());
			}
			map = AppServerClient.send(localReq);
		}
		return map;
	}

	@Override
	public void onResult(Object paramObject) {
		BaseResultJson resp = ((BaseResultJson) paramObject);
		if (callback != null)
			callback.onResult(resp);
	}
}

package unnamed;

import com.iflytek.ui.custommv.selectphoto.SelectPhotoPreviewFragment;
import com.torbevo.kalaok.entitys.BaseResultJson;

/**
 * Hears the MV creation of the preview page. Progress and result arrive on a worker thread, so
 * both are handed to a PreviewHandler on the UI thread.
 */
public final class PhotoPreviewListener implements CreateMvListener {
	private PreviewHandler handler;

	/**
	 * Must be built on the UI thread, which the handler is bound to.
	 */
	public PhotoPreviewListener(SelectPhotoPreviewFragment fragment) {
		this.handler = new PreviewHandler(fragment);
	}

	@Override
	public final void onProgress(int progress) {
		handler.obtainMessage(PreviewHandler.MSG_PROGRESS, progress, 0).sendToTarget();
	}

	@Override
	public final void onResult(BaseResultJson resp) {
		handler.obtainMessage(PreviewHandler.MSG_RESULT, resp).sendToTarget();
	}
}

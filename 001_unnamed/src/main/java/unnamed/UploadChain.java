package unnamed;

import com.iflytek.upload.IUploadResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Upload steps run one after another; the results of the finished steps are kept in order.
 */
final class UploadChain {
	final List<MultipartUploadTask> steps = new ArrayList<MultipartUploadTask>();

	final List<IUploadResult> results = new ArrayList<IUploadResult>();

	/**
	 * Stops at the first step that fails and returns false; the listener hears the number of
	 * steps done after each one.
	 */
	final boolean runAll(StepProgressListener listener) {
		results.clear();
		for (int i = 0; i < steps.size(); i++) {
			IUploadResult result = steps.get(i).execute();
			if (result == null) {
				return false;
			}
			results.add(result);
			if (listener != null) {
				listener.onStepComplete(i + 1);
			}
		}
		return true;
	}
}

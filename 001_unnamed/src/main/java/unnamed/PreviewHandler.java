package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;

import com.iflytek.ui.custommv.CustomMVMainActivity;
import com.iflytek.ui.custommv.selectphoto.SelectPhotoPreviewFragment;
import com.torbevo.kalaok.entitys.BaseResultJson;

/**
 * Shows the MV creation progress in the preview page's loading dialog and handles the result: on
 * success the MV main screen comes back to the front.
 */
public final class PreviewHandler extends Handler {
	/** arg1 holds the progress percentage. */
	static final int MSG_PROGRESS = 0;
	/** obj holds the createMv response, null when no request was sent. */
	static final int MSG_RESULT = 1;

	private SelectPhotoPreviewFragment fragment;

	public PreviewHandler(SelectPhotoPreviewFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void handleMessage(Message msg) {
		FragmentActivity activity = fragment.getActivity();
		if (activity == null || fragment.loadingDialog == null) {
			return;
		}
		switch (msg.what) {
			case MSG_PROGRESS:
				fragment.loadingDialog.setMessage(activity.getString(R.string.mv_handling) + msg.arg1 + "%");
				break;
			case MSG_RESULT:
				fragment.loading = false;
				fragment.loadingDialog.dismiss();
				BaseResultJson resp = (BaseResultJson) msg.obj;
				if (resp != null && resp.code == 100) {
					// FLAG_ACTIVITY_CLEAR_TOP and FLAG_ACTIVITY_REORDER_TO_FRONT bring back the
					// existing main MV screen.
					Intent intent = new Intent(activity, CustomMVMainActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
					activity.startActivity(intent);
					FaceUtils.showToast("创建MV成功");
				} else {
					FaceUtils.showToast("创建MV失败");
				}
				break;
			default:
				break;
		}
	}
}

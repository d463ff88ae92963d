/*
 * Handles the page request made by MyOrderActivity: hides the progress dialog, then shows the
 * order fragment or an error toast.
 */
package unnamed;

import com.iflytek.xmmusic.myorder.MyOrderActivity;
import com.iflytek.xmmusic.myorder.MyOrderFragment;
import com.torbevo.kalaok.entitys.BaseResultJson;

public final class MyOrderActivityCallback implements PageResponseCallback {
	// 显示界面
	private MyOrderActivity activity;

	public MyOrderActivityCallback(MyOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(Object requestParams, BaseResultJson resultJson, int pageSize) {
		activity.dismissProgress();
		// The returned data is not used. The fragment receives the activity's intent extras. Each
		// success adds one more fragment to inner_content_container.
		MyOrderFragment fragment = new MyOrderFragment();
		fragment.setArguments(activity.getIntent().getExtras());
		activity.getSupportFragmentManager().beginTransaction().add(R.id.inner_content_container, fragment).commit();
	}

	@Override
	public final void onError(BaseResultJson errorData, int pageSize) {
		activity.dismissProgress();
		// The error toast shows the server's clientForTip text.
		FaceUtils.showToast(errorData.clientForTip);
	}
}

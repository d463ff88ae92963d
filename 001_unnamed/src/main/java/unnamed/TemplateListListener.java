package unnamed;

import com.iflytek.custommv.entity.MvTemplateEntity;
import com.iflytek.custommv.ui.MakeMvActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts the loaded MV templates into the make-MV screen's pages; an error only shows the server's
 * tip. The loading dialog closes either way.
 */
public final class TemplateListListener implements ResponseCallback<List<MvTemplateEntity>> {
	private MakeMvActivity activity;

	public TemplateListListener(MakeMvActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(List<MvTemplateEntity> result, BaseResultJson resultJson) {
		MakeMvActivity.getProgressDialog(activity).dismiss();
		MakeMvActivity.populatePages(activity, result != null ? result : new ArrayList<MvTemplateEntity>());
	}

	@Override
	public final void onError(BaseResultJson resultJson) {
		MakeMvActivity.getProgressDialog(activity).dismiss();
		if (KtvHelper.hasLength(resultJson.clientForTip)) {
			FaceUtils.showToast(resultJson.clientForTip);
		}
	}

	@Override
	public final boolean isAlive() {
		// True drops the answer once the screen is closing.
		return activity.isFinishing();
	}
}

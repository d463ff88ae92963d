/*
 * Performs a forced logout on the main looper whenever it receives any message. It shows the
 * logged-out toast, resets AppComponent, runs FaceUtils.logout, and then finishes every activity
 * except NewMainActivity, along with the chat screen.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.iflytek.xmmusic.activitys.ChatActivity;
import com.iflytek.xmmusic.ui.main.NewMainActivity;

import java.util.LinkedHashMap;
import java.util.Map;

final class MainThreadHandler  extends Handler
{
	private Context context;

	MainThreadHandler(Looper mainLooper, Context context) {
		super(mainLooper);
		this.context = context;
	}

	@Override
	public final void handleMessage(Message msg)
	{
		super.handleMessage(msg);
			FaceUtils.showToastResource(R.string.account_logged_out_notice);
			AppComponent.getInstance().reset();
			FaceUtils.logout(context);
			// Copies the stack's map first, so entries removed while finishing do not disturb the
			// loop. The LinkedHashMap keeps the original order.
			Map<String, Activity> tempActivities = new LinkedHashMap<>(ActivityStack.getInstance().activities);
			for (Map.Entry<String, Activity> entry : tempActivities.entrySet()) {
				Activity activity = entry.getValue();
				if (!(activity instanceof NewMainActivity) && activity != null && !activity.isFinishing()) {
					ActivityStack.getInstance().finishActivity(activity.getClass().getName());
				}
			}

			if (ChatActivity.getInstance() != null) {
				ChatActivity.getInstance().finish();
			}

	}

}

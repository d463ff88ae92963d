/*
 * On click, exits the app: it finishes the main activity, then every activity held by
 * ActivityStack, which also resets that registry.
 */
package unnamed;

import android.view.View;

import com.iflytek.xmmusic.ui.main.MainActivity;

public final class ExitClickListener implements IndexedClickListener {
	private MainActivity activity;
	
	public ExitClickListener(MainActivity mainActivity) {
		this.activity = mainActivity;
	}
	
	@Override
	public void onClick(View v, int resultCode) {
		// 退出应用
		activity.finish();
		ActivityStack.getInstance().finishAll();
	}

}

/*
 * Switches the cover playback activity between full-screen landscape and normal portrait by
 * changing the requested orientation, two window flags and the system UI visibility together.
 */
package unnamed;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import com.iflytek.mycover.playback.CoverPlaybackActivity;

public final class FullScreenController implements FullScreenListener {
	
	private CoverPlaybackActivity activity;
	
	public FullScreenController(CoverPlaybackActivity activity){
		this.activity = activity;
	}

	@Override
	public final void setFullScreen(boolean fullScreen) {
		if(fullScreen){
			// 全屏的时候把屏幕旋转为横屏
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
			// Adds full-screen and keep-screen-on with OR, so any other flags already set stay in
			// place; the changes take effect only once setAttributes writes them back.
			attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
			attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
			activity.getWindow().setAttributes(attrs);
			// The system UI visibility call is made only on Ice Cream Sandwich or later.
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH){
				activity.getWindow().getDecorView().setSystemUiVisibility(View.STATUS_BAR_HIDDEN);
			}
		}
		else{
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
			// Clears just these two flags with AND-NOT, leaving the rest of the window flags as
			// they were, so a full-screen then normal round trip restores the earlier flags.
			attrs.flags &=(~ WindowManager.LayoutParams.FLAG_FULLSCREEN);
			attrs.flags &=(~ WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			activity.getWindow().setAttributes(attrs);
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH){
				activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
			}
		}
	}

}

/*
 * Click listener that closes the welcome screen on any click, ignoring both the view and the index
 * passed in.
 */
package unnamed;

import android.view.View;

import com.iflytek.xmmusic.activitys.WelcomeActivity;

public final class WelcomeCancelListener implements IndexedClickListener {
  private WelcomeActivity activity;

  public WelcomeCancelListener(WelcomeActivity activity2) {
    activity = activity2;
  }

  @Override
  public final void onClick(View view, int i) {
    activity.finish();
  }
}

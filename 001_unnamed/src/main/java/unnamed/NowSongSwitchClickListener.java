/*
 * Dialog listener that sends the SWITCH_SONG play-control request whenever it is called, without
 * checking the which index; SwitchSongCallback reports the outcome.
 */
package unnamed;

import android.view.View;

import com.iflytek.req.factory.HttpRequestPlayControl;

final class NowSongSwitchClickListener implements IndexedClickListener {

  NowSongSwitchClickListener(NowSongPanel host) {
    this.host = host;
  }

  @Override
  public final void onClick(View v, int which) {
    AppUtils.sendRequest(new HttpRequestPlayControl(
        HttpRequestPlayControl.EPlayControl.SWITCH_SONG)).executeAsync(new SwitchSongCallback(host));
  }

  private NowSongPanel host;
}

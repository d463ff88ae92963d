/*
 * Click handler for the reservation banner: it takes the fragment's host activity, which must be a
 * ReserveRoomActivity or the cast throws ClassCastException, and calls its onLoginFailed.
 */
package unnamed;

import android.view.View;

import com.iflytek.xmmusic.ktv.reserve.ReserveRoomActivity;
import com.iflytek.xmmusic.ktv.reserve.banner.ReserveBannerFragment;

public final class ReserveBannerClickListener implements View.OnClickListener {

    private ReserveBannerFragment fragment;

    public ReserveBannerClickListener(ReserveBannerFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View clickedView) {
        ReserveRoomActivity reserveActivity = (ReserveRoomActivity)ReserveBannerFragment.getHostActivity(fragment);
        reserveActivity.onLoginFailed();
    }
}

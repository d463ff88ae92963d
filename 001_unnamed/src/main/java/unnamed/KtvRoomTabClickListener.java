/*
 * Closes the activity that hosts the given room tab fragment whenever the attached view is
 * clicked; the clicked view itself is not used.
 */
package unnamed;

import android.view.View;

import com.iflytek.xmmusic.ktv.KtvRoomTabFrg;

public final class KtvRoomTabClickListener implements View.OnClickListener {
    private KtvRoomTabFrg frg;

    public KtvRoomTabClickListener(KtvRoomTabFrg tabFrg) {
        this.frg = tabFrg;
    }

    @Override
    public final void onClick(View view) {
        KtvRoomTabFrg.getHostActivity(frg).finish();
    }
}

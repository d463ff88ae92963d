/*
 * Opens the cover list for the footmark's room log when the "more" row of a FootMarkAdapter is
 * tapped.
 */
package unnamed;

import android.view.View;

import com.iflytek.mycover.CoverListActivity;
import com.iflytek.xmmusic.activitys.KtvUserInfoActivity;
import com.torbevo.kalaok.entitys.UserInfo;

final class CoverListClickListener implements View.OnClickListener
{
    private FootMarkAdapter adapter;
    
    CoverListClickListener(final FootMarkAdapter adapter) {
        this.adapter = adapter;
    }
    
    @Override
    public final void onClick(final View view) {
        // On a KtvUserInfoActivity the viewed profile's user is passed; on any other context, the
        // logged-in session user is passed.
        final UserInfo userInfo = (this.adapter.context instanceof KtvUserInfoActivity) ? ((KtvUserInfoActivity)this.adapter.context).userInfo : UserSession.currentUser;
        CoverListActivity.start(this.adapter.context, userInfo, this.adapter.footMark.getRoomOpenLogId());
    }
}

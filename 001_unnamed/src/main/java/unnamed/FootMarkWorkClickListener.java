/*
 * Opens playback for one work listed in a footmark row, choosing the player by whose profile the
 * row belongs to.
 */
package unnamed;

import android.view.View;

import com.iflytek.mycover.playback.MyCoverPlaybackActivity;
import com.iflytek.mycover.playback.OtherCoverPlaybackActivity;
import com.iflytek.usr.data.FootMarkWork;
import com.iflytek.xmmusic.activitys.KtvUserInfoActivity;

final class FootMarkWorkClickListener implements View.OnClickListener
{
    private FootMarkAdapter adapter;
    private FootMarkWork work;
    
    public FootMarkWorkClickListener(final FootMarkAdapter adapter, final FootMarkWork work) {
        this.adapter = adapter;
        this.work = work;
    }
    
    @Override
    public final void onClick(final View view) {
        // Another user's work opens the other-user player, which needs the viewed user, so this
        // branch casts the context to KtvUserInfoActivity. With no session user, or when the
        // target is the session user, the own-cover player opens instead.
        if (UserSession.currentUser != null && this.adapter.targetUid != UserSession.currentUser.uid) {
            OtherCoverPlaybackActivity.start(this.adapter.context, ((KtvUserInfoActivity)this.adapter.context).userInfo, this.work.getWorkid(), this.work.getSongName());
            return;
        }
        MyCoverPlaybackActivity.start(this.adapter.context, this.work.getWorkid(), this.work.getSongName());
    }
}

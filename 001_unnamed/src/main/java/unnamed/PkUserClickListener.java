/*
 * When the bound avatar is tapped, opens the user center for one PK participant, using the owning
 * challenge item's activity.
 */
package unnamed;

import android.view.View;

import com.iflytek.fightsong.record.PKUserInfo;
import com.iflytek.usr.ui.TaUserCenterActivity;

final class PkUserClickListener implements View.OnClickListener {
    private PkChallengeItem owner;
    private PKUserInfo user;

    PkUserClickListener(PkChallengeItem owner, PKUserInfo user)
    {
      this.owner = owner;
      this.user = user;
    }

    @Override
    public final void onClick(View view)
    {
      TaUserCenterActivity.start(this.owner.activity, this.user.getUserId());
    }
  }

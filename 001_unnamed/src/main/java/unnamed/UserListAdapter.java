/*
 * One user row in a ranked list. createView inflates the layout, createHolder collects its views
 * in a UserRowViewHolder, and bindView fills in the avatar, the name with a gender icon and the
 * rank, then makes this item the row's touch listener. onTouch dims the avatar while it is
 * pressed, and on release opens the user's page through TaUserCenterActivity.start unless
 * DateUtils.isFastClick reports a fast click.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.iflytek.usr.ui.TaUserCenterActivity;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.torbevo.kalaok.entitys.KtvPersosnInfo;
import com.torbevo.kalaok.views.CircleImageView2;

/**
 * 用户列表项
 */
public final class UserListAdapter extends BaseListItem implements View.OnTouchListener {
    private Activity activity;
    private KtvPersosnInfo person;

    @Override
    public final Object createHolder(View rowView) {
        UserRowViewHolder userRowViewHolder = new UserRowViewHolder(this);
        userRowViewHolder.rowView = rowView;
        userRowViewHolder.avatarView = (CircleImageView2) rowView.findViewById(R.id.avatar);
        userRowViewHolder.nameView = (TextView) rowView.findViewById(R.id.name);
        userRowViewHolder.rankView = (TextView) rowView.findViewById(R.id.position);
        userRowViewHolder.vipView = (ImageView) rowView.findViewById(R.id.cover);
        return userRowViewHolder;
    }

    @Override
    public final void bindView(View rowView, Object data, int position, ViewGroup parent) {
        UserRowViewHolder userRowViewHolder = (UserRowViewHolder) data;
        ImageLoaderHelper.getInstance().displayImage(person.avatar, userRowViewHolder.avatarView, R.drawable.morentouxiang);
        userRowViewHolder.nameView.setText(person.username);
        // The VIP cover is hidden on every bind, so a recycled row never keeps it visible.
        userRowViewHolder.vipView.setVisibility(View.GONE);
        // Sex 0 draws the woman icon to the left of the name, and any other value draws the man
        // icon.
        if (person.sex == 0) {
            userRowViewHolder.nameView.setCompoundDrawablesWithIntrinsicBounds(KtvApplication.getInstance().getResources().getDrawable(R.drawable.woman_icon), null, null, null);
        } else {
            userRowViewHolder.nameView.setCompoundDrawablesWithIntrinsicBounds(KtvApplication.getInstance().getResources().getDrawable(R.drawable.man_icon), null, null, null);
        }
        // Positions below 100 show as the number and anything else as 99+, so 42 shows 42 and 150
        // shows 99+; the conditional yields either an Integer or a String, and String.valueOf
        // turns either into text.
        String rank = String.valueOf(person.position < 100 ? person.position : 99 + "+");
        userRowViewHolder.rankView.setText(rank);
        // The listener is set on the whole row, so a touch anywhere on it reaches onTouch, which
        // then looks up the avatar inside the touched view.
        userRowViewHolder.rowView.setOnTouchListener(this);
    }

    public UserListAdapter(KtvPersosnInfo ktvPersosnInfo, Activity act) {
        person = ktvPersosnInfo;
        activity = act;
    }

    @Override
    public final View createView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.user_item_layout, null);
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // When the touched view contains no avatar, the event is not consumed.
        CircleImageView2 avatarView = (CircleImageView2) v.findViewById(R.id.avatar);
        if (avatarView == null) {
            return false;
        }
        switch (event.getAction()) {
            // The action codes are MotionEvent's: 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is
            // ACTION_CANCEL. Returning true on down keeps the rest of the gesture coming to this
            // listener.
            case 0:
                // Alpha 153 of 255 is about 60 percent opacity and gives the pressed look.
                avatarView.setAlphaValue(153);
                return true;
            case 1:
                // A release that DateUtils.isFastClick reports as a fast click opens nothing and
                // returns false.
                if (DateUtils.isFastClick()) {
                    return false;
                }
                avatarView.setAlphaValue(255);
                TaUserCenterActivity.start(activity, person.uid);
                return true;
            // A cancelled gesture restores full opacity without opening anything.
            case 3:
                avatarView.setAlphaValue(255);
                return true;
            // Other actions, such as moves, are consumed with no change.
            default:
                return true;
        }
    }
}

/*
 * Caches the avatar, name, gender, age, signature and position views of one member row, so
 * MemberListAdapter can rebind recycled rows.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.torbevo.kalaok.views.CircleImageView;

/**
 * 展示在ListView<br/>
 * 成员列表的ViewHolder
 */
final class MemberViewHolder {
    CircleImageView avatarView;
    TextView nameView;
    ImageView genderView;
    TextView birthdayView;
    TextView signView;
    TextView indexView;

    MemberViewHolder() {
    }
}

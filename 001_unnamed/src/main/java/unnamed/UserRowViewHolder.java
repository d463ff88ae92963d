/*
 * Caches a user row's avatar, name, VIP cover and rank views for UserListAdapter; rowView lets
 * bindView attach the touch listener to the whole row.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torbevo.kalaok.views.CircleImageView2;

final class UserRowViewHolder {
    CircleImageView2 avatarView;
    TextView nameView;
    ImageView vipView;
    TextView rankView;
    View rowView;

    UserRowViewHolder(UserListAdapter userListAdapter) {
    }
}

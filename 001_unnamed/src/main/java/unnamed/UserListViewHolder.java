/*
 * Caches the checkbox, name, signature, gender, level, extra text and avatar views of one user
 * row, so an adapter can rebind a recycled row without new view lookups.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.torbevo.kalaok.views.CircleImageView;

/**
 * 用户列表的ViewHolder
 */
final class UserListViewHolder {
    public CheckBox checkBox;
    public TextView nameView;
    public TextView signView;
    public ImageView genderView;
    public TextView levelView;
    public TextView extraView;
    public CircleImageView avatarView;
}

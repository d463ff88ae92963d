/*
 * Holds the name, avatar and unblock button views of one blacklist row, so BlackListAdapter can
 * rebind a recycled row without looking them up again.
 */
package unnamed;

import android.widget.Button;
import android.widget.TextView;

import com.torbevo.kalaok.views.CircleImageView;

/**
 * 展示在ListView<br/>
 * 黑名单列表的ViewHolder
 */
final class BlackListViewHolder {
    public TextView nameView;
    public CircleImageView avatarView;
    public Button unblockButton;
}

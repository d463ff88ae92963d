/*
 * Caches a user row's avatar and name views for UserInfoAdapter.
 */
package unnamed;

import android.widget.TextView;

import com.iflytek.views.widget.RoundCornerImageView;

final class UserInfoViewHolder {
	RoundCornerImageView avatarView;
	TextView nameView;
}

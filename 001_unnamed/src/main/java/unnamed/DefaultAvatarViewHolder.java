/*
 * Holds the avatar image view of a row built by AvatarAdapter.createHolder.
 */
package unnamed;

import android.widget.ImageView;

final class DefaultAvatarViewHolder {
    ImageView avatarView;

    DefaultAvatarViewHolder() {
    }
}

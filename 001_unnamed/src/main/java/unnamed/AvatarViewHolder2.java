package unnamed;

import android.widget.ImageView;

/**
 * Holds the avatar ImageView, looked up once in createHolder.
 */
final class AvatarViewHolder2 {
    ImageView avatarView;

    AvatarViewHolder2() {
    }
}

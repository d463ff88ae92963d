/*
 * Holds a cell's avatar image view so that getView finds it once per inflated cell, not on every
 * bind.
 */
package unnamed;

import com.torbevo.kalaok.widget.CircleCornerImageView;

final class AvatarViewHolder {
	private AvatarViewHolder(AvatarGridAdapter holder) {
	}

        AvatarViewHolder(AvatarGridAdapter avatarGridAdapter, byte b) {
                this(avatarGridAdapter);
        }

    CircleCornerImageView image;
}

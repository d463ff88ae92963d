/*
 * Field bag for one PK record row: an avatar, a name and a score view for each side.
 */
package unnamed;

import android.widget.TextView;

import com.torbevo.kalaok.views.CircleImageView;

public final class PkRecordViewHolder {
	CircleImageView avatarView1;
	CircleImageView avatarView2;
	TextView nameView1;
	TextView nameView2;
	TextView scoreView1;
	TextView scoreView2;

	public PkRecordViewHolder(PkChallengeItem item) {
	}
}

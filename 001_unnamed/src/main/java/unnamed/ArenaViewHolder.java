/*
 * Field bag for one arena row's views, filled by ArenaListAdapter.createHolder; names ending in 1
 * belong to seat one and those ending in 2 to seat two.
 */
package unnamed;

import android.widget.Button;
import android.widget.TextView;

import com.torbevo.kalaok.views.CircleImageView2;

final class ArenaViewHolder {
	CircleImageView2 avatarView1;
	CircleImageView2 avatarView2;
	Button actionButton1;
	Button actionButton2;
	TextView scoreView1;
	TextView scoreView2;
	TextView nameView1;
	TextView nameView2;
	Button readyButton;
	Button joinButton;
	TextView songNameView;

	ArenaViewHolder(ArenaListAdapter adapter) {
	}
}
